package io.rong.imlib.model;

/** Stand-in for RongCloud's IMLib (stubs/). */
public class Conversation {
    public enum ConversationType {
        /**
         * The only type here, unlike IMLib, which also defines group and other types.
         */
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
