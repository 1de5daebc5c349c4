package com.belvabex.yuntong.permisions.permissionenum;

/**
 * 权限code enum 的 接口
 */
public interface PermissionCodeEnum {
    /**
     * The code is the lookup key used by PermissionEnumUtil.getByCode.
     */
    String getCode();

    String getMsg();
}
