package io.rong.imlib;

/** Stand-in for RongCloud's IMLib (stubs/): the answers of a connect. */
public class RongIMClient {
    public enum ErrorCode {
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
