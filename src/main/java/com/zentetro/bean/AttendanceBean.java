package com.zentetro.bean;

import lombok.Data;

/**
 * Attendance mark sent as JSON with markAttendance.
 */
@Data
public class AttendanceBean {
    private String loginId, imeiNumber, customerId, lat, lng, address;
}
