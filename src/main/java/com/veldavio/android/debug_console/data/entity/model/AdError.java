/*
 * Plain holder for one ad-error record: an ad id, a numeric error code, a message and a
 * received-date string. The converter fills it from a cursor row and reads it field by field for
 * inserts. No field is validated, so unset strings stay null and errorCode stays 0.
 */
package com.veldavio.android.debug_console.data.entity.model;

public class AdError
{
    private String adId;
    private int errorCode;
    private String errorMessage;
    private String receivedDate;

    public String getAdId()
    {
        return adId;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public String getReceivedDate()
    {
        return receivedDate;
    }

    public void setAdId(String adId)
    {
        this.adId = adId;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public void setReceivedDate(String receivedDate)
    {
        this.receivedDate = receivedDate;
    }
}
