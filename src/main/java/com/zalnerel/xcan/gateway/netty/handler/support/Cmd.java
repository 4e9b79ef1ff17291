/*
 * Lists the command names carried in the cmd field of messages between API clients, the gateway
 * and devices. Most come as request and response pairs whose codes end in _req and _resp.
 * getByCode maps a code back to its constant by scanning all values and falls back to UNKNOWN. In
 * the shown code only the LOGIN and HEARTBEAT codes are used by name. Other traffic is routed by
 * GwHandlerSelector on whether the cmd text contains "req" or "resp".
 */
package com.zalnerel.xcan.gateway.netty.handler.support;

public enum Cmd {
  /**
   * UNKNOWN is what getByCode returns for an unmatched code. Its text contains neither "req" nor
   * "resp", so a gateway message carrying it gets no handler and its channel is closed.
   */
  UNKNOWN("unknown"),

  // 连线心跳
  LOGIN("login"),

  /**
   * "login" and "heartbeat" contain neither suffix, which is why GwHandlerSelector registers both
   * explicitly; without those entries they would find no handler.
   */
  HEARTBEAT("heartbeat"),

  // 测试
  TEST_REQ("test_req"),
  /**
   * "test_req" contains "req" and goes to ReqHandler, which echoes it. "test_resp" contains "resp"
   * but not "req", so it reaches RespHandler and is matched to a waiting client by seqId.
   */
  TEST_RESP("test_resp"),

  // 重启
  DEVICE_REBOOT_REQ("device_reboot_req"),
  DEVICE_REBOOT_RESP("device_reboot_resp"),

  // 获取门磁状态
  DEVICE_GET_DOOR_SENSOR_STATE_REQ("device_get_door_sensor_state_req"),
  DEVICE_GET_DOOR_SENSOR_STATE_RESP("device_get_door_sensor_state_resp"),

  // 获取设备信息
  DEVICE_GET_REQ("device_get_req"),
  DEVICE_GET_RESP("device_get_resp"),

  // 恢复出厂设置
  DEVICE_RESET_REQ("device_reset_req"),
  DEVICE_RESET_RESP("device_reset_resp"),

  // 获取系统配置参数
  DEVICE_GET_CONFIG_REQ("device_get_config_req"),
  DEVICE_GET_CONFIG_RESP("device_get_config_resp"),

  // 设置配置
  DEVICE_SET_CONFIG_REQ("device_set_config_req"),
  DEVICE_SET_CONFIG_RESP("device_set_config_resp"),
  /**
   * "rec" in these codes is not "req". "device_set_rec_config_resp" contains only "resp" and is
   * still routed as a response, and any renamed code must keep this distinction because "req" is
   * tested first.
   */
  DEVICE_SET_REC_CONFIG_REQ("device_set_rec_config_req"),
  DEVICE_SET_REC_CONFIG_RESP("device_set_rec_config_resp"),
  // 设置识别模式
  DEVICE_SET_REC_MODE_CONFIG_REQ("device_set_rec_mode_config_req"),
  DEVICE_SET_REC_MODE_CONFIG_RESP("device_set_rec_mode_config_resp"),
  DEVICE_SET_PCI_CONFIG_REQ("device_set_pci_config_req"),
  DEVICE_SET_PCI_CONFIG_RESP("device_set_pci_config_resp"),
  DEVICE_SET_UI_CONFIG_REQ("device_set_ui_config_req"),
  DEVICE_SET_UI_CONFIG_RESP("device_set_ui_config_resp"),
  DEVICE_SET_SEV_CONFIG_REQ("device_set_sev_config_req"),
  DEVICE_SET_SEV_CONFIG_RESP("device_set_sev_config_resp"),
  DEVICE_SET_CST_CONFIG_REQ("device_set_cst_config_req"),
  DEVICE_SET_CST_CONFIG_RESP("device_set_cst_config_resp"),

  // 输出设置
  DEVICE_OUTPUT_REQ("device_output_req"),
  DEVICE_OUTPUT_RESP("device_output_resp"),

  // 网络配置
  DEVICE_SET_NETWORK_REQ("device_set_network_req"),
  DEVICE_SET_NETWORK_RESP("device_set_network_resp"),

  // wifi配置
  DEVICE_SET_WIFI_REQ("device_set_wifi_req"),
  DEVICE_SET_WIFI_RESP("device_set_wifi_resp"),

  // 服务器地址配置
  DEVICE_SET_UPLOAD_URL_REQ("device_set_upload_url_req"),
  DEVICE_SET_UPLOAD_URL_RESP("device_set_upload_url_resp"),

  // 升级APK
  DEVICE_UPGRADE_APK_REQ("device_upgrade_apk_req"),
  DEVICE_UPGRADE_APK_RESP("device_upgrade_apk_resp"),

  // 设置系统时间
  DEVICE_SET_TIME_REQ("device_set_time_req"),
  DEVICE_SET_TIME_RESP("device_set_time_resp"),

  // 设置本地管理密码
  DEVICE_SET_LOCAL_PWD_REQ("device_set_local_pwd_req"),
  DEVICE_SET_LOCAL_PWD_RESP("device_set_local_pwd_resp"),

  // 设备事件上报
  DEVICE_EVENT_REQ("device_event_req"),
  DEVICE_EVENT_RESP("device_event_resp"),

  // 创建人员档案
  PERSON_CREATE_REQ("person_create_req"),
  PERSON_CREATE_RESP("person_create_resp"),

  // 更新人员档案
  PERSON_UPDATE_REQ("person_update_req"),
  PERSON_UPDATE_RESP("person_update_resp"),

  // 创建或更新人员档案
  PERSON_MERGE_REQ("person_merge_req"),
  PERSON_MERGE_RESP("person_merge_resp"),

  // 删除人员档案
  PERSON_DELETE_REQ("person_delete_req"),
  PERSON_DELETE_RESP("person_delete_resp"),

  // 清空人员档案
  PERSON_EMPTY_REQ("person_empty_req"),
  PERSON_EMPTY_RESP("person_empty_resp"),

  // 查找人员档案
  PERSON_FIND_REQ("person_find_req"),
  PERSON_FIND_RESP("person_find_resp"),

  // 查找人员档案列表
  PERSON_FIND_LIST_REQ("person_find_list_req"),
  PERSON_FIND_LIST_RESP("person_find_list_resp"),


  // 创建或更新通行期限
  PERSON_PASSTIME_MERGE_REQ("person_passtime_merge_req"),
  PERSON_PASSTIME_MERGE_RESP("person_passtime_merge_resp"),

  // 删除通行期限
  PERSON_PASSTIME_DELETE_REQ("person_passtime_delete_req"),
  PERSON_PASSTIME_DELETE_RESP("person_passtime_delete_resp"),

  // 创建或更新人脸
  FACE_MERGE_REQ("face_merge_req"),
  FACE_MERGE_RESP("face_merge_resp"),

  // 查找人脸档案
  FACE_FIND_REQ("face_find_req"),
  FACE_FIND_RESP("face_find_resp"),

  // 删除人脸档案
  FACE_DELETE_REQ("face_delete_req"),
  FACE_DELETE_RESP("face_delete_resp"),

  // 查找通行记录
  RECORD_FIND_REQ("record_find_req"),
  RECORD_FIND_RESP("record_find_resp"),

  // 查找通行记录列表
  RECORD_FIND_LIST_REQ("record_find_list_req"),
  RECORD_FIND_LIST_RESP("record_find_list_resp"),

  // 删除通行记录
  RECORD_DELETE_REQ("record_delete_req"),
  RECORD_DELETE_RESP("record_delete_resp"),

  // 门禁组：创建或更新、删除、查找列表
  AC_GROUP_MERGE_REQ("ac_group_merge_req"),
  AC_GROUP_MERGE_RESP("ac_group_merge_resp"),
  AC_GROUP_DELETE_REQ("ac_group_delete_req"),
  AC_GROUP_DELETE_RESP("ac_group_delete_resp"),
  AC_GROUP_FIND_LIST_REQ("ac_group_find_list_req"),
  AC_GROUP_FIND_LIST_RESP("ac_group_find_list_resp"),

  // 门禁时间段：创建或更新、删除、查找列表
  AC_TIMEZONE_MERGE_REQ("ac_timezone_merge_req"),
  AC_TIMEZONE_MERGE_RESP("ac_timezone_merge_resp"),
  AC_TIMEZONE_DELETE_REQ("ac_timezone_delete_req"),
  AC_TIMEZONE_DELETE_RESP("ac_timezone_delete_resp"),
  AC_TIMEZONE_FIND_LIST_REQ("ac_timezone_find_list_req"),
  AC_TIMEZONE_FIND_LIST_RESP("ac_timezone_find_list_resp"),

  // 指纹：创建或更新、删除、查找列表
  FINGER_MERGE_REQ("finger_merge_req"),
  FINGER_MERGE_RESP("finger_merge_resp"),
  FINGER_DELETE_REQ("finger_delete_req"),
  FINGER_DELETE_RESP("finger_delete_resp"),
  FINGER_FIND_LIST_REQ("finger_find_list_req"),
  FINGER_FIND_LIST_RESP("finger_find_list_resp"),

  // 手掌：创建或更新、删除、查找列表
  PALM_MERGE_REQ("palm_merge_req"),
  PALM_MERGE_RESP("palm_merge_resp"),
  PALM_DELETE_REQ("palm_delete_req"),
  PALM_DELETE_RESP("palm_delete_resp"),
  PALM_FIND_LIST_REQ("palm_find_list_req"),
  PALM_FIND_LIST_RESP("palm_find_list_resp"),
  /**
   * The lone semicolon ends the constant list. A new pair goes above it as two constants with
   * matching _req and _resp codes.
   */
  ;

  private final String code;

  Cmd(String code) {
    this.code = code;
  }

  /**
   * Scans every value in declaration order and returns the first equal code. code must be
   * non-null, since equals is called on it.
   */
  public static Cmd getByCode(String code) {
    for (Cmd cmd : values()) {
      if (code.equals(cmd.getCode())) {
        return cmd;
      }
    }
    // Text that matches no code yields UNKNOWN rather than null.
    return UNKNOWN;
  }

  public String getCode() {
    return code;
  }
}
