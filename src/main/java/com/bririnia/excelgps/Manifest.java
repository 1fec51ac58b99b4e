package com.bririnia.excelgps;

public final class Manifest {

    /** The permission to receive Google Maps data. */
    public static final class permission {
        /**
         * The full permission name, prefixed with the app package name.
         */
        public static final String MAPS_RECEIVE = "com.bririnia.excelgps.permission.MAPS_RECEIVE";
    }
}
