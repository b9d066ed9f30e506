/*
 * Holds the fields of a device authorization request. The nested Builder supplies the project id,
 * the default time zone's ID and the device's hardware id. The constructor fixes the device type,
 * language, code version and version name as defaults. The push token is left null until
 * setPushToken is called, so callers that need it must set it after building. Every field can be
 * changed afterwards through its setter.
 */
package com.veldavio.android.data.network.request;

import com.veldavio.android.data.Device;
import com.google.gson.annotations.SerializedName;

import java.util.TimeZone;

public class AuthorizationRequest {

  /**
   * Gson writes this field under the JSON key token rather than under its field name.
   */
  @SerializedName("token")
  private String pushToken;
  private int projectId;
  private int deviceType;
  private int codeVersion;
  private String lang;
  private String timeZone;
  private String hardwareId;
  private String versionName;

  public static class Builder {

    /**
     * The project id is the fixed value 3. The time zone is read from
     * TimeZone.getDefault().getID() at call time, so a later change of the device zone only shows
     * in requests built afterwards. A null device throws here on getHardwareId.
     */
    public AuthorizationRequest create(Device device) {
      return new AuthorizationRequest(
          3, TimeZone.getDefault().getID(), device.getHardwareId());
    }
  }

  public AuthorizationRequest(int projectId, String timeZone, String hardwareId) {
    this.projectId = projectId;
    this.deviceType = 7;
    this.lang = "";
    this.timeZone = timeZone;
    this.hardwareId = hardwareId;
    this.codeVersion = 128;
    this.versionName = "9.1.22";
  }

  public int getCodeVersion() {
    return codeVersion;
  }

  public int getDeviceType() {
    return deviceType;
  }

  public String getHardwareId() {
    return hardwareId;
  }

  public String getLang() {
    return lang;
  }

  public int getProjectId() {
    return projectId;
  }

  public String getPushToken() {
    return pushToken;
  }

  public String getTimeZone() {
    return timeZone;
  }

  public String getVersionName() {
    return versionName;
  }

  public void setCodeVersion(int codeVersion) {
    this.codeVersion = codeVersion;
  }

  public void setDeviceType(int deviceType) {
    this.deviceType = deviceType;
  }

  public void setHardwareId(String hardwareId) {
    this.hardwareId = hardwareId;
  }

  public void setLang(String lang) {
    this.lang = lang;
  }

  public void setProjectId(int projectId) {
    this.projectId = projectId;
  }

  public void setPushToken(String pushToken) {
    this.pushToken = pushToken;
  }

  public void setTimeZone(String timeZone) {
    this.timeZone = timeZone;
  }

  public void setVersionName(String versionName) {
    this.versionName = versionName;
  }
}
