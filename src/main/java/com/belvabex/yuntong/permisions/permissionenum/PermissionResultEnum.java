/*
 * Maps the short string codes "0" to "4" to Android permission names. Callers look a constant up
 * by code with PermissionEnumUtil.getByCode and pass getMsg() to the request; code "2", for
 * example, yields the camera permission.
 */
package com.belvabex.yuntong.permisions.permissionenum;

public enum PermissionResultEnum implements PermissionCodeEnum {
    
    ACCESS_COARSE_LOCATION("0","android.permission.ACCESS_COARSE_LOCATION"),
    RECORD_AUDIO("1","android.permission.RECORD_AUDIO"),
    CAMERA("2","android.permission.CAMERA"),
    WRITE("3","android.permission.WRITE_EXTERNAL_STORAGE"),
    FC("4","android.permission.SYSTEM_ALERT_WINDOW");

    private String code;
    private String msg;

    PermissionResultEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }
}
