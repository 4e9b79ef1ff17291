/*
 * Client for a device that speaks a framed JSON protocol over TCP. Each public method checks its
 * request body, builds a signed BaseReq header through init, serializes header and body to JSON,
 * and passes the string to commonReq. commonReq calls execute, which logs the exchange and picks a
 * send overload based on the host timeout. send opens a new socket for each call and writes a
 * 4-byte magic, a 4-byte length and the UTF-8 payload; readResponse then reads one framed reply,
 * which commonReq parses into HfDeviceResp. Calls share only the logger and the default timeout,
 * so they need no ordering; validation failures return wrapped failure responses, while I/O
 * failures and empty replies return null.
 */
package com.zalnerel.xcan.gateway.netty.client;

import static com.zalnerel.xcan.gateway.netty.error.CgiErrorEnum.CODE_1000;
import static com.zalnerel.xcan.gateway.netty.handler.support.Cmd.*;

import com.zalnerel.xcan.gateway.netty.client.dto.HostInfoDto;
import com.zalnerel.xcan.gateway.netty.client.req.AcGroupDeleteReq;
import com.zalnerel.xcan.gateway.netty.client.req.AcGroupFindListReq;
import com.zalnerel.xcan.gateway.netty.client.req.AcGroupMergeReq;
import com.zalnerel.xcan.gateway.netty.client.req.AcTimezoneDeleteReq;
import com.zalnerel.xcan.gateway.netty.client.req.AcTimezoneFindListReq;
import com.zalnerel.xcan.gateway.netty.client.req.AcTimezoneMergeReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceEventReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceGetConfigReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceOutputReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceResetReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceSetConfigReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceSetCstConfigReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceSetLocalPwdReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceSetNetworkReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceSetPciConfigReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceSetRecConfigReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceSetRecModeConfigReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceSetSevConfigReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceSetTimeReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceSetUiConfigReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceSetUploadUrlReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceSetWifiReq;
import com.zalnerel.xcan.gateway.netty.client.req.DeviceUpgradeApkReq;
import com.zalnerel.xcan.gateway.netty.client.req.FaceDeleteReq;
import com.zalnerel.xcan.gateway.netty.client.req.FaceFindReq;
import com.zalnerel.xcan.gateway.netty.client.req.FaceMergeReq;
import com.zalnerel.xcan.gateway.netty.client.req.FingerDeleteReq;
import com.zalnerel.xcan.gateway.netty.client.req.FingerFindListReq;
import com.zalnerel.xcan.gateway.netty.client.req.FingerMergeReq;
import com.zalnerel.xcan.gateway.netty.client.req.PalmDeleteReq;
import com.zalnerel.xcan.gateway.netty.client.req.PalmFindListReq;
import com.zalnerel.xcan.gateway.netty.client.req.PalmMergeReq;
import com.zalnerel.xcan.gateway.netty.client.req.PersonCreateReq;
import com.zalnerel.xcan.gateway.netty.client.req.PersonDeleteReq;
import com.zalnerel.xcan.gateway.netty.client.req.PersonFindListReq;
import com.zalnerel.xcan.gateway.netty.client.req.PersonFindReq;
import com.zalnerel.xcan.gateway.netty.client.req.PersonPasstimeDeleteReq;
import com.zalnerel.xcan.gateway.netty.client.req.PersonPasstimeMergeReq;
import com.zalnerel.xcan.gateway.netty.client.req.PersonUpdateReq;
import com.zalnerel.xcan.gateway.netty.client.req.RecordDeleteReq;
import com.zalnerel.xcan.gateway.netty.client.req.RecordFindListReq;
import com.zalnerel.xcan.gateway.netty.client.req.RecordFindReq;
import com.zalnerel.xcan.gateway.netty.client.resp.HfDeviceResp;
import com.zalnerel.xcan.gateway.netty.client.resp.RespWrapper;
import com.zalnerel.xcan.gateway.netty.codec.HfPacketCode;
import com.zalnerel.xcan.gateway.netty.error.CgiErrorException;
import com.zalnerel.xcan.gateway.netty.handler.support.Cmd;
import com.zalnerel.xcan.gateway.netty.protocol.BaseReq;
import com.zalnerel.xcan.gateway.netty.protocol.DataReq;
import com.zalnerel.xcan.gateway.netty.util.EncryptUtils;
import com.zalnerel.xcan.gateway.netty.util.FastJsonUtils;
import com.zalnerel.xcan.gateway.netty.util.IdentityUtils;
import com.zalnerel.xcan.gateway.netty.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static methods and a private constructor, so it is used without instances. Every
 * public call blocks until one request/response exchange over its own socket finishes or fails.
 */
public final class HfDeviceClient {

  private static final Logger log = LoggerFactory.getLogger(HfDeviceClient.class);

  /**
   * Read timeout in milliseconds, used only by the three-argument send. That overload runs when
   * the host's timeout is zero or negative, and this value does not bound its connect step.
   */
  private static final int DEFAULT_TIMEOUT = 3000;

  // ---------------------------------------------------------------------- api --- Palm.
  public static HfDeviceResp palmDelete(HostInfoDto host, String key, String token,
      PalmDeleteReq data) {
    // A null body becomes CODE_1000, and validate runs before init, so a rejected request never
    // gets a seqId or nonce and never opens a socket. The caught exception is returned through
    // RespWrapper.wrapFailure with PALM_DELETE_RESP rather than thrown.
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(PALM_DELETE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(PALM_DELETE_RESP, e);
    }
  }

  /**
   * Rejects only null. No validate call runs, so the body's fields reach the device exactly as the
   * caller set them.
   */
  public static HfDeviceResp palmFindList(HostInfoDto host, String key, String token,
      PalmFindListReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      BaseReq req = init(PALM_FIND_LIST_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(PALM_FIND_LIST_RESP, e);
    }
  }

  /**
   * Null and empty lists both map to CODE_1000. Elements are validated in list order and the first
   * failure aborts the batch: in a list of three where the second is invalid, nothing is sent. The
   * whole list then travels as one DataReq body in a single request.
   */
  public static HfDeviceResp palmMerge(HostInfoDto host, String key, String token,
      List<PalmMergeReq> datas) {
    try {
      if (null == datas || datas.isEmpty()) {
        throw new CgiErrorException(CODE_1000);
      }
      for (PalmMergeReq data : datas) {
        data.validate();
      }
      BaseReq req = init(PALM_MERGE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, datas)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(PALM_MERGE_RESP, e);
    }
  }


  // ---------------------------------------------------------------------- api --- Finger.
  public static HfDeviceResp fingerDelete(HostInfoDto host, String key, String token,
      FingerDeleteReq data) {
    // Same flow as palmDelete, with FINGER_DELETE_REQ. A failure is reported under
    // FINGER_DELETE_RESP, so the response command matches the request that was attempted.
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(FINGER_DELETE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(FINGER_DELETE_RESP, e);
    }
  }

  /**
   * Null check only, with no validate, as in palmFindList.
   */
  public static HfDeviceResp fingerFindList(HostInfoDto host, String key, String token,
      FingerFindListReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      BaseReq req = init(FINGER_FIND_LIST_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(FINGER_FIND_LIST_RESP, e);
    }
  }

  /**
   * Batch form like palmMerge: the list must be non-null and non-empty, and every element must
   * pass validate before one request carries all of them.
   */
  public static HfDeviceResp fingerMerge(HostInfoDto host, String key, String token,
      List<FingerMergeReq> datas) {
    try {
      if (null == datas || datas.isEmpty()) {
        throw new CgiErrorException(CODE_1000);
      }
      for (FingerMergeReq data : datas) {
        data.validate();
      }
      BaseReq req = init(FINGER_MERGE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, datas)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(FINGER_MERGE_RESP, e);
    }
  }


  // ---------------------------------------------------------------------- api --- Access control time zone.
  public static HfDeviceResp acTimezoneDelete(HostInfoDto host, String key, String token,
      AcTimezoneDeleteReq data) {
    // A validated single-object request. The time-zone delete and merge both validate, while the
    // list query below does not.
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(AC_TIMEZONE_DELETE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(AC_TIMEZONE_DELETE_RESP, e);
    }
  }

  /**
   * Only null is rejected, so a body with no fields set still passes and is sent as it is.
   */
  public static HfDeviceResp acTimezoneFindList(HostInfoDto host, String key, String token,
      AcTimezoneFindListReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      BaseReq req = init(AC_TIMEZONE_FIND_LIST_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(AC_TIMEZONE_FIND_LIST_RESP, e);
    }
  }

  /**
   * Unlike palmMerge and fingerMerge, this merge takes one object rather than a list, so there is
   * no empty-list case.
   */
  public static HfDeviceResp acTimezoneMerge(HostInfoDto host, String key, String token,
      AcTimezoneMergeReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(AC_TIMEZONE_MERGE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(AC_TIMEZONE_MERGE_RESP, e);
    }
  }


  // ---------------------------------------------------------------------- api --- Access control group.
  public static HfDeviceResp acGroupDelete(HostInfoDto host, String key, String token,
      AcGroupDeleteReq data) {
    // Same validated path as the other deletes. The single AcGroupDeleteReq is wrapped together
    // with the header by DataReq.
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(AC_GROUP_DELETE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(AC_GROUP_DELETE_RESP, e);
    }
  }

  /**
   * Null check only, like the palm, finger and time-zone list queries.
   */
  public static HfDeviceResp acGroupFindList(HostInfoDto host, String key, String token,
      AcGroupFindListReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      BaseReq req = init(AC_GROUP_FIND_LIST_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(AC_GROUP_FIND_LIST_RESP, e);
    }
  }

  /**
   * Single-object merge. A CgiErrorException from the null check or from validate comes back under
   * AC_GROUP_MERGE_RESP.
   */
  public static HfDeviceResp acGroupMerge(HostInfoDto host, String key, String token,
      AcGroupMergeReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(AC_GROUP_MERGE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(AC_GROUP_MERGE_RESP, e);
    }
  }

  // ---------------------------------------------------------------------- api --- Record.
  public static HfDeviceResp recordDelete(HostInfoDto host, String key, String token,
      RecordDeleteReq data) {
    // The record methods validate every body, including both find variants below, unlike the palm,
    // finger and access-control list queries.
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(RECORD_DELETE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(RECORD_DELETE_RESP, e);
    }
  }

  /**
   * Validated lookup for one record. Failures are tagged RECORD_FIND_RESP, separate from the list
   * variant's RECORD_FIND_LIST_RESP.
   */
  public static HfDeviceResp recordFind(HostInfoDto host, String key, String token,
      RecordFindReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(RECORD_FIND_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(RECORD_FIND_RESP, e);
    }
  }

  /**
   * This list query calls validate before any network work, so an invalid filter never reaches the
   * socket.
   */
  public static HfDeviceResp recordFindList(HostInfoDto host, String key, String token,
      RecordFindListReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(RECORD_FIND_LIST_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(RECORD_FIND_LIST_RESP, e);
    }
  }


  // ---------------------------------------------------------------------- api --- Face.
  public static HfDeviceResp faceDelete(HostInfoDto host, String key, String token,
      FaceDeleteReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(FACE_DELETE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(FACE_DELETE_RESP, e);
    }
  }

  /**
   * Validated single-object lookup sent with FACE_FIND_REQ.
   */
  public static HfDeviceResp faceFind(HostInfoDto host, String key, String token,
      FaceFindReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(FACE_FIND_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(FACE_FIND_RESP, e);
    }
  }

  /**
   * Takes one FaceMergeReq rather than a list, so only null and validate can reject it before
   * sending.
   */
  public static HfDeviceResp faceMerge(HostInfoDto host, String key, String token,
      FaceMergeReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(FACE_MERGE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(FACE_MERGE_RESP, e);
    }
  }


  // ---------------------------------------------------------------------- api --- Person pass time.
  public static HfDeviceResp personPasstimeDelete(HostInfoDto host, String key, String token,
      PersonPasstimeDeleteReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(PERSON_PASSTIME_DELETE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(PERSON_PASSTIME_DELETE_RESP, e);
    }
  }

  /**
   * Single-object merge for pass times, validated first; failures return under
   * PERSON_PASSTIME_MERGE_RESP.
   */
  public static HfDeviceResp personPasstimeMerge(HostInfoDto host, String key, String token,
      PersonPasstimeMergeReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(PERSON_PASSTIME_MERGE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(PERSON_PASSTIME_MERGE_RESP, e);
    }
  }


  // ---------------------------------------------------------------------- api --- Person.
  public static HfDeviceResp personFindList(HostInfoDto host, String key, String token,
      PersonFindListReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(PERSON_FIND_LIST_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(PERSON_FIND_LIST_RESP, e);
    }
  }

  /**
   * Validated single-person lookup sent with PERSON_FIND_REQ.
   */
  public static HfDeviceResp personFind(HostInfoDto host, String key, String token,
      PersonFindReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(PERSON_FIND_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(PERSON_FIND_RESP, e);
    }
  }

  /**
   * Takes no body and has no try/catch. The serialized BaseReq alone is sent, so the only failures
   * are I/O errors or an empty reply, and both yield null.
   */
  public static HfDeviceResp personEmpty(HostInfoDto host, String key, String token) {
    BaseReq req = init(PERSON_EMPTY_REQ, key, token);
    return commonReq(host, FastJsonUtils.toJson(req));
  }

  /**
   * Validated delete. As everywhere, init runs only after validation succeeds.
   */
  public static HfDeviceResp personDelete(HostInfoDto host, String key, String token,
      PersonDeleteReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(PERSON_DELETE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(PERSON_DELETE_RESP, e);
    }
  }

  /**
   * Takes a PersonCreateReq, the same body type as personCreate. Only the command differs:
   * PERSON_MERGE_REQ here versus PERSON_CREATE_REQ.
   */
  public static HfDeviceResp personMerge(HostInfoDto host, String key, String token,
      PersonCreateReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(PERSON_MERGE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(PERSON_MERGE_RESP, e);
    }
  }

  /**
   * Validated update using its own PersonUpdateReq body type.
   */
  public static HfDeviceResp personUpdate(HostInfoDto host, String key, String token,
      PersonUpdateReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(PERSON_UPDATE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(PERSON_UPDATE_RESP, e);
    }
  }

  /**
   * Same body type and validation as personMerge, sent under PERSON_CREATE_REQ.
   */
  public static HfDeviceResp personCreate(HostInfoDto host, String key, String token,
      PersonCreateReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(PERSON_CREATE_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(PERSON_CREATE_RESP, e);
    }
  }

  // ---------------------------------------------------------------------- api --- Device.
  public static HfDeviceResp deviceEvent(HostInfoDto host, String key, String token,
      DeviceEventReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(DEVICE_EVENT_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_EVENT_RESP, e);
    }
  }

  /**
   * Validated body sent under DEVICE_SET_LOCAL_PWD_REQ, signed like every other request through
   * init.
   */
  public static HfDeviceResp deviceSetLocalPwd(HostInfoDto host, String key, String token,
      DeviceSetLocalPwdReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(DEVICE_SET_LOCAL_PWD_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_SET_LOCAL_PWD_RESP, e);
    }
  }

  /**
   * Validated body sent under DEVICE_SET_TIME_REQ.
   */
  public static HfDeviceResp deviceSetTime(HostInfoDto host, String key, String token,
      DeviceSetTimeReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(DEVICE_SET_TIME_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_SET_TIME_RESP, e);
    }
  }

  /**
   * Validated body sent under DEVICE_UPGRADE_APK_REQ. The call returns after a single reply frame
   * is read.
   */
  public static HfDeviceResp deviceUpgradeApk(HostInfoDto host, String key, String token,
      DeviceUpgradeApkReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(DEVICE_UPGRADE_APK_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_UPGRADE_APK_RESP, e);
    }
  }

  /**
   * The only device setter that takes a list. As in the merges, null or empty is rejected and
   * every element is validated before one request sends the whole list.
   */
  public static HfDeviceResp deviceSetUploadUrl(HostInfoDto host, String key, String token,
      List<DeviceSetUploadUrlReq> datas) {
    try {
      if (null == datas || datas.isEmpty()) {
        throw new CgiErrorException(CODE_1000);
      }
      for (DeviceSetUploadUrlReq data : datas) {
        data.validate();
      }
      BaseReq req = init(DEVICE_SET_UPLOAD_URL_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, datas)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_SET_UPLOAD_URL_RESP, e);
    }
  }

  /**
   * Validated body sent under DEVICE_SET_WIFI_REQ.
   */
  public static HfDeviceResp deviceSetWiFi(HostInfoDto host, String key, String token,
      DeviceSetWifiReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(DEVICE_SET_WIFI_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_SET_WIFI_RESP, e);
    }
  }

  /**
   * Validated body sent under DEVICE_SET_NETWORK_REQ.
   */
  public static HfDeviceResp deviceSetNetwork(HostInfoDto host, String key, String token,
      DeviceSetNetworkReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(DEVICE_SET_NETWORK_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_SET_NETWORK_RESP, e);
    }
  }

  /**
   * Only null is rejected here; no validate call runs before the output command is sent.
   */
  public static HfDeviceResp deviceOutput(HostInfoDto host, String key, String token,
      DeviceOutputReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      BaseReq req = init(DEVICE_OUTPUT_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_OUTPUT_RESP, e);
    }
  }

  /**
   * Uses the generic validate, while the other single-section config setters below each call a
   * section-specific validator.
   */
  public static HfDeviceResp deviceSetCstConfig(HostInfoDto host, String key, String token,
      DeviceSetCstConfigReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(DEVICE_SET_CST_CONFIG_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_SET_CST_CONFIG_RESP, e);
    }
  }

  /**
   * Runs validateSevConfig instead of validate. The same check is one of the five that
   * deviceSetConfig runs.
   */
  public static HfDeviceResp deviceSetSevConfig(HostInfoDto host, String key, String token,
      DeviceSetSevConfigReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validateSevConfig();
      BaseReq req = init(DEVICE_SET_SEV_CONFIG_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_SET_SEV_CONFIG_RESP, e);
    }
  }

  /**
   * Runs validateUiConfig, which deviceSetConfig also calls on its combined body.
   */
  public static HfDeviceResp deviceSetUiConfig(HostInfoDto host, String key, String token,
      DeviceSetUiConfigReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validateUiConfig();
      BaseReq req = init(DEVICE_SET_UI_CONFIG_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_SET_UI_CONFIG_RESP, e);
    }
  }

  /**
   * Runs validatePciConfig before signing and sending.
   */
  public static HfDeviceResp deviceSetPciConfig(HostInfoDto host, String key, String token,
      DeviceSetPciConfigReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validatePciConfig();
      BaseReq req = init(DEVICE_SET_PCI_CONFIG_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_SET_PCI_CONFIG_RESP, e);
    }
  }

  /**
   * Runs validateRecModeConfig before signing and sending.
   */
  public static HfDeviceResp deviceSetRecModeConfig(HostInfoDto host, String key, String token,
      DeviceSetRecModeConfigReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validateRecModeConfig();
      BaseReq req = init(DEVICE_SET_REC_MODE_CONFIG_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_SET_REC_MODE_CONFIG_RESP, e);
    }
  }

  /**
   * Runs validateRecConfig before signing and sending.
   */
  public static HfDeviceResp deviceSetRecConfig(HostInfoDto host, String key, String token,
      DeviceSetRecConfigReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validateRecConfig();
      BaseReq req = init(DEVICE_SET_REC_CONFIG_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_SET_REC_CONFIG_RESP, e);
    }
  }

  /**
   * Runs five section validators in a fixed order: rec, rec-mode, pci, ui, then sev. The first
   * that throws stops the chain, so only that section's error code is reported, under
   * DEVICE_SET_CONFIG_RESP.
   */
  public static HfDeviceResp deviceSetConfig(HostInfoDto host, String key, String token,
      DeviceSetConfigReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validateRecConfig();
      data.validateRecModeConfig();
      data.validatePciConfig();
      data.validateUiConfig();
      data.validateSevConfig();
      BaseReq req = init(DEVICE_SET_CONFIG_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_SET_CONFIG_RESP, e);
    }
  }

  /**
   * Validated query body sent under DEVICE_GET_CONFIG_REQ.
   */
  public static HfDeviceResp deviceGetConfig(HostInfoDto host, String key, String token,
      DeviceGetConfigReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(DEVICE_GET_CONFIG_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_GET_CONFIG_RESP, e);
    }
  }

  /**
   * Validated body sent under DEVICE_RESET_REQ.
   */
  public static HfDeviceResp deviceReset(HostInfoDto host, String key, String token,
      DeviceResetReq data) {
    try {
      if (null == data) {
        throw new CgiErrorException(CODE_1000);
      }
      data.validate();
      BaseReq req = init(DEVICE_RESET_REQ, key, token);
      return commonReq(host, FastJsonUtils.toJson(new DataReq<>(req, data)));
    } catch (CgiErrorException e) {
      return RespWrapper.wrapFailure(DEVICE_RESET_RESP, e);
    }
  }

  /**
   * Header-only request like personEmpty. There is no body and no failure wrapper, so the result
   * is either a parsed reply or null.
   */
  public static HfDeviceResp deviceGet(HostInfoDto host, String key, String token) {
    BaseReq req = init(DEVICE_GET_REQ, key, token);
    return commonReq(host, FastJsonUtils.toJson(req));
  }

  /**
   * Header-only request sent under DEVICE_GET_DOOR_SENSOR_STATE_REQ.
   */
  public static HfDeviceResp deviceGetDoorSensorState(HostInfoDto host, String key, String token) {
    BaseReq req = init(DEVICE_GET_DOOR_SENSOR_STATE_REQ, key, token);
    return commonReq(host, FastJsonUtils.toJson(req));
  }

  /**
   * Header-only request sent under DEVICE_REBOOT_REQ. The method still waits for a reply frame,
   * within the read timeout.
   */
  public static HfDeviceResp deviceReboot(HostInfoDto host, String key, String token) {
    BaseReq req = init(DEVICE_REBOOT_REQ, key, token);
    return commonReq(host, FastJsonUtils.toJson(req));
  }

  /**
   * Header-only request under TEST_REQ. It exercises signing, framing and parsing without a body.
   */
  public static HfDeviceResp test(HostInfoDto host, String key, String token) {
    BaseReq req = init(TEST_REQ, key, token);
    return commonReq(host, FastJsonUtils.toJson(req));
  }

  /**
   * Null from execute means an IOException was caught there, and an empty string comes from a
   * zero-length frame. Both become null, so callers must null-check the result. Anything fromJson
   * throws is not caught in this method.
   */
  private static HfDeviceResp commonReq(HostInfoDto host, String req) {
    String resp = execute(host, req);
    if (null != resp && !resp.isEmpty()) {
      return FastJsonUtils.fromJson(resp, HfDeviceResp.class);
    } else {
      return null;
    }
  }

  /**
   * Builds the per-call header. The command code comes from the Cmd enum, and seqId, nonce and
   * sign are regenerated on every call.
   */
  private static BaseReq init(Cmd cmd, String key, String token) {
    BaseReq req = new BaseReq();
    req.setCmd(cmd.getCode());
    // Every call gets a new value from IdentityUtils.uuid, so repeating the same logical request
    // still sends different ids.
    req.setSeqId(IdentityUtils.uuid());
    req.setDeviceKey(key);
    // The nonce is produced fresh for each request and then feeds into the signature, so two calls
    // with the same key and token produce different signs.
    String nonce = StringUtils.random(6, true, true);
    req.setNonce(nonce);
    // The sign covers only deviceKey, nonce and token. cmd, seqId and the body are not part of it,
    // and the token itself is never placed in the header.
    req.setSign(buildSign(key, nonce, token));
    return req;
  }

  /**
   * With deviceKey "abc", nonce "n1" and token "t", the signed text is
   * "deviceKey=abc&nonce=n1&key=t". Its MD5 string is lower-cased before it is returned, so the
   * sign is always sent in lower case.
   */
  private static String buildSign(String deviceKey, String nonce, String token) {
    String signStr = "deviceKey=" + deviceKey + "&nonce=" + nonce + "&key=" + token;
    return EncryptUtils.encryptMD5ToString(signStr).toLowerCase();
  }

  /**
   * Logs target, request and response, measures elapsed wall time in milliseconds, and converts
   * any IOException into a null return for commonReq.
   */
  private static String execute(HostInfoDto host, String requestJsonStr) {
    String responseJsonStr;
    long startTime = System.currentTimeMillis();
    try {
      log.info("host: " + host.getHost() + " ,port: " + host.getPort() + " ,timeout: "
          + host.getTimeout());
      log.info("send+++++++++++>");
      log.info(requestJsonStr);
      log.info("----------------------分隔符--------------------------");
      // A positive per-host timeout selects the overload that bounds both connect and reads. Zero
      // or negative falls back to DEFAULT_TIMEOUT for reads only.
      if (host.getTimeout() > 0) {
        responseJsonStr = send(host.getHost(), host.getPort(), host.getTimeout(), requestJsonStr);
      } else {
        responseJsonStr = send(host.getHost(), host.getPort(), requestJsonStr);
      }
      log.info("recv+++++++++++>");
      log.info(responseJsonStr);
      log.info("##time......." + (System.currentTimeMillis() - startTime));
      return responseJsonStr;
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  // Frame: 4-byte magic, 4-byte payload length, UTF-8 JSON payload.
  private static String send(String host, int port, String req) throws IOException {
    // The Socket(host, port) constructor connects immediately with no explicit connect timeout.
    // Only the reads are limited, by DEFAULT_TIMEOUT.
    try (Socket socket = new Socket(host, port)) {
      socket.setSoTimeout(DEFAULT_TIMEOUT);
      // Closing a socket's stream closes the socket. The input try is nested inside the output try
      // so the reply is fully read before the output stream closes.
      try (DataOutputStream out = new DataOutputStream(socket.getOutputStream())) {
        // writeInt emits big-endian bytes, so the magic and the length each occupy exactly four
        // bytes in network order.
        out.writeInt(HfPacketCode.MAGIC_NUMBER);
        // The length is the UTF-8 byte count, not the character count: a payload of "é" is one
        // char but two bytes, so 2 is written.
        byte[] b = req.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
        // One reply frame is read per connection, and the socket closes as the try blocks unwind.
        try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
          return readResponse(in);
        }
      }
    }
  }

  /**
   * Variant that applies the caller's timeout to both the connect and every read, and sets socket
   * options before connecting.
   */
  private static String send(String host, int port, int timeout, String req) throws IOException {
    try (Socket socket = new Socket()) {
      socket.setKeepAlive(true);
      // Disabling Nagle sends the three small writes (magic, length, payload) without waiting for
      // coalescing.
      socket.setTcpNoDelay(true);
      socket.setReuseAddress(true);
      // Set before connect so it already applies to the first read in readResponse.
      socket.setSoTimeout(timeout);
      // The same millisecond value bounds the connect. With 8000, for example, both an unreachable
      // host and a silent device fail after about eight seconds.
      socket.connect(new InetSocketAddress(host, port), timeout);
      try (DataOutputStream out = new DataOutputStream(socket.getOutputStream())) {
        out.writeInt(HfPacketCode.MAGIC_NUMBER);
        byte[] b = req.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
        try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
          return readResponse(in);
        }
      }
    }
  }

  /**
   * Parses one reply frame: a 4-byte header, a big-endian 4-byte length, then that many UTF-8
   * bytes.
   */
  private static String readResponse(DataInputStream in) throws IOException {
    // The leading four bytes are skipped, and their value is not compared with MAGIC_NUMBER.
    in.skipBytes(4);
    int len = in.readInt();
    // A negative length would make the copy loop never run, so it is rejected explicitly. A length
    // of zero is allowed and yields an empty string.
    if (len < 0) {
      throw new IOException("Invalid response length: " + len);
    }
    byte[] chunk = new byte[8192];
    // The initial capacity is capped at the chunk size, so a large declared length does not
    // preallocate that many bytes up front.
    ByteArrayOutputStream buf = new ByteArrayOutputStream(Math.min(len, chunk.length));
    int remaining = len;
    while (remaining > 0) {
      // A read may return fewer bytes than asked for, so the loop continues until the declared
      // length is reached. With len 20000, the requested chunk sizes are 8192, 8192, then 3616.
      int n = in.read(chunk, 0, Math.min(chunk.length, remaining));
      // If the stream ends before the declared length is reached, the reply is treated as an I/O
      // failure instead of returning a truncated payload.
      if (n < 0) {
        throw new EOFException();
      }
      buf.write(chunk, 0, n);
      remaining -= n;
    }
    // Decodes only after every byte has arrived, so a multi-byte UTF-8 character split across two
    // reads is still decoded correctly.
    return new String(buf.toByteArray(), StandardCharsets.UTF_8);
  }

  /**
   * Private so the class stays a holder of static methods.
   */
  private HfDeviceClient() {
  }

  /**
   * Sends a test request and a device query to a sample device. Arguments: [host [deviceKey
   * [token]]], each defaulting to the value below.
   */
  public static void main(String[] args) {
    // Positional arguments override host, key and token in that order; missing ones keep the
    // defaults.
    String host = args.length > 0 ? args[0] : "192.168.1.161";
    int port = 10011;
    // A positive timeout, so execute takes the overload with connect and read timeouts.
    int timeout = 8 * 1000;
    String key = args.length > 1 ? args[1] : "YOUR_DEVICE_KEY";
    String token = args.length > 2 ? args[2] : "YOUR_SECRET";

    HostInfoDto hostInfo = new HostInfoDto(host, port, timeout);
    // TEST
    HfDeviceResp resp = test(hostInfo, key, token);
    // String.valueOf prints "null" when commonReq returned null after an I/O error or an empty
    // reply.
    log.info(String.valueOf(resp));

    // Device -----------------------------------------------------
    resp = deviceGet(hostInfo, key, token);
    log.info(String.valueOf(resp));
  }

}
