/*
 * Groups ad errors by the calendar day of their received timestamp. Days keep the order in which
 * they first appear in the input, and the errors under each day keep input order.
 */
package com.veldavio.android.debug_console.presentation.util;

import com.veldavio.android.debug_console.data.entity.model.AdError;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class AdErrorUtil {
    public static LinkedHashMap<String, List<AdError>> getAdErrorsByDay(List<AdError> adErrors) {
        final LinkedHashMap<String, List<AdError>> adErrorsByDay = new LinkedHashMap<>();
        for (AdError adError : adErrors) {
            // This stays null when parsing fails, so every error with an unparseable date lands
            // under one shared null key, which LinkedHashMap accepts.
            String formattedDate = null;
            try {
                Date date = DateFormats.RECEIVED_DATE_FORMAT.parse(adError.getReceivedDate());
                formattedDate = DateFormats.RECEIVED_DAY_FORMAT.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            List<AdError> errors;
            if (adErrorsByDay.containsKey(formattedDate)) {
                errors = adErrorsByDay.get(formattedDate);
            } else {
                errors = new ArrayList<>();
            }
            errors.add(adError);
            // Putting a key that is already present keeps its position. For example, errors dated
            // on days A, B, A give the keys A then B, with two errors under A.
            adErrorsByDay.put(formattedDate, errors);
        }

        return adErrorsByDay;
    }
}
