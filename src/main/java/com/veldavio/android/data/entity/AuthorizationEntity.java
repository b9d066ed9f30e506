/*
 * Row of AuthorizationTable: a push token and its registration time under an id key. The StorIO
 * annotations name the columns, and the resolvers in this package read and write the
 * package-private fields directly.
 */
package com.veldavio.android.data.entity;

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType;

/**
 * DB table holding the push registration of this device
 */
@StorIOSQLiteType(table = "AuthorizationTable")
public class AuthorizationEntity {

    @StorIOSQLiteColumn(name = "id", key = true)
    int id;

    @StorIOSQLiteColumn(name = "push_token")
    String pushToken;

    @StorIOSQLiteColumn(name = "registration_date")
    long registrationDate;

    public AuthorizationEntity() {
    }

    public void setId(int id) { this.id = id; }

    public void setPushToken(String pushToken) { this.pushToken = pushToken; }

    public void setRegistrationDate(long registrationDate) { this.registrationDate = registrationDate; }
}
