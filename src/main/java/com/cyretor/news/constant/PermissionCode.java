/*
 * Request codes for runtime permission prompts, each distinct so that the result callback can tell
 * which request, such as camera (1002) or phone state (1007), it is answering.
 */
package com.cyretor.news.constant;

public class PermissionCode {

    public final static int GET_CONTACTS_STATE = 1001; //获取联系人
    public final static int GET_CAMERA_STATE = 1002;  //获取相机权限
    public final static int GET_EXTERNAL_STATE = 1003;  //文件访问读写权限
    public final static int GET_WRITE_STATE = 1004;  //文件写访问权限
    public final static int GET_READ_STATE = 1005;  //文件读访问权限
    public final static int GET_MULTI_STATE = 1006;  //多权限
    public final static int READ_PHONE_STATE = 1007;  //电话权限

}
