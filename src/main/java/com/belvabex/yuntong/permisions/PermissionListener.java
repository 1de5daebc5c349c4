/*
 * Reports whether a permission request was fully granted or refused.
 */
package com.belvabex.yuntong.permisions;

public interface PermissionListener {
    
    void permissionSuccess();
    void permissionFail();
}
