/*
 * Plain holder for one push log entry. PushLogUseCase creates it with a post id and two formatted
 * timestamps, and the converter maps it to and from PushLogs rows.
 */
package com.veldavio.android.debug_console.data.entity.model;

public class Push
{
    /**
     * Stored in and read back from the push_id column.
     */
    private int postId;

    /**
     * Text formatted with RECEIVED_DATE_FORMAT; PushDao's date filter compares against this value.
     */
    private String receivedDate;
    private String dateWithTimeZone;

    public Push()
    {
    }

    public Push(int postId)
    {
        this.postId = postId;
    }

    public String getDateWithTimeZone()
    {
        return dateWithTimeZone;
    }

    public int getPostId()
    {
        return postId;
    }

    public String getReceivedDate()
    {
        return receivedDate;
    }

    public void setDateWithTimeZone(String dateWithTimeZone)
    {
        this.dateWithTimeZone = dateWithTimeZone;
    }

    public void setPostId(int postId)
    {
        this.postId = postId;
    }

    public void setReceivedDate(String receivedDate)
    {
        this.receivedDate = receivedDate;
    }
}
