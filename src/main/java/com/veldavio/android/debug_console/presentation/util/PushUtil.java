/*
 * Groups pushes by the day of their received timestamp, with days ordered by first appearance and
 * pushes in input order within each day.
 */
package com.veldavio.android.debug_console.presentation.util;

import com.veldavio.android.debug_console.data.entity.model.Push;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class PushUtil {
    public static LinkedHashMap<String, List<Push>> getPushesByDay(List<Push> pushes) {
        final LinkedHashMap<String, List<Push>> pushesByDay = new LinkedHashMap<>();
        for (Push push : pushes) {
            // When the date cannot be parsed this remains null, and all such pushes gather under a
            // single null key instead of being dropped.
            String formattedDate = null;
            try {
                Date date = DateFormats.RECEIVED_DATE_FORMAT.parse(push.getReceivedDate());
                formattedDate = DateFormats.RECEIVED_DAY_FORMAT.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            List<Push> dayPushes;
            if (pushesByDay.containsKey(formattedDate)) {
                dayPushes = pushesByDay.get(formattedDate);
            } else {
                dayPushes = new ArrayList<>();
            }
            dayPushes.add(push);
            // Putting an existing key again does not move it. Pushes received on days D1, D2, D1
            // produce keys D1 then D2, with D1 holding two pushes.
            pushesByDay.put(formattedDate, dayPushes);
        }

        return pushesByDay;
    }
}
