package com.belvabex.yuntong.permisions.permissionenum;

public class PermissionEnumUtil {
    /**
     * get enum constant by code
     * @param code       code to look up
     * @param enumClass  Class to be parsed
     * @param <T>        enum type implementing PermissionCodeEnum
     * @return the matching constant, or null if none matches
     */
    public static <T extends PermissionCodeEnum> T getByCode(String code, Class<T> enumClass) {
        // A null code throws NullPointerException. enumClass must be an enum, otherwise
        // getEnumConstants returns null and the loop throws.
        for (T en : enumClass.getEnumConstants()) {
            if (code.equals(en.getCode())) {
                return en;
            }
        }
        return null;
    }
}
