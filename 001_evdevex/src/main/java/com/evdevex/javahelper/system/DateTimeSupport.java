package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.DateTimeFormatInfoSupport;
import com.evdevex.javahelper.system.globalization.DateTimeStyles;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static methods to manipulate date-time information.
 */
public final class DateTimeSupport {

    /**
     * Ticks per millisecond.
     */
    private static final long TICKSPERMILLISECOND = 10000;

    /**
     * Ticks per second.
     */
    private static final long TICKSPERSECOND = TICKSPERMILLISECOND * 1000;

    /**
     * Ticks per minute.
     */
    private static final long TICKSPERMINUTE = TICKSPERSECOND * 60;

    /**
     * Ticks per hour.
     */
    private static final long TICKSPERHOUR = TICKSPERMINUTE * 60;

    /**
     * Ticks per day.
     */
    private static final long TICKSPERDAY = TICKSPERHOUR * 24;

    /**
     * Milliseconds in a second.
     */
    private static final int MILLISPERSECOND = 1000;

    /**
     * Milliseconds in a minute.
     */
    private static final int MILLISPERMINUTE = MILLISPERSECOND * 60;

    /**
     * Milliseconds in an hour.
     */
    private static final int MILLISPERHour = MILLISPERMINUTE * 60;

    /**
     * Milliseconds in a day.
     */
    private static final int MILLISPERDAY = MILLISPERHour * 24;

    /**
     * Days per year.
     */
    private static final int DAYSPERYEAR = 365;

    /**
     * Days per 4 years.
     */
    private static final int DAYSPER4YEARS = (DAYSPERYEAR * 4) + 1;

    /**
     * Days per 100 years.
     */
    private static final int DAYSPER100YEARS = (DAYSPER4YEARS * 25) - 1;

    /**
     * Days per 400 years.
     */
    private static final int DAYSPER400YEARS = (DAYSPER100YEARS * 4) + 1;

    /**
     * Days to 1/1/1601.
     */
    private static final int DAYSTO1601 = DAYSPER400YEARS * 4;

    /**
     * Ticks to 01/01/1601.
     */
    private static final long FILETIMEOFFSET = DAYSTO1601 * TICKSPERDAY;

    /**
     * Kind shift.
     */
    private static final int KINDSHIFT = 62;

    /**
     * Days to 1/1/1970.
     */
    public static final int DAYSTO1970 = (DAYSPER400YEARS * 4) + (DAYSPER100YEARS * 3) + (DAYSPER4YEARS * 17)
            + DAYSPERYEAR;

    /**
     * Days to 1/1/10000.
     */
    private static final int DAYSTO10000 = (DAYSPER400YEARS * 25) - 366;

    /**
     * Minimum ticks.
     */
    public static final long MINTICKS = 0;

    /**
     * Maximum ticks.
     */
    public static final long MAXTICKS = (DAYSTO10000 * TICKSPERDAY) - 1;

    /**
     * Maximum milliseconds.
     */
    private static final long MAXMILLIS = (long) DAYSTO10000 * MILLISPERDAY;

    /**
     * DatePartYear
     */
    private static final int DATEPARTYEAR = 0;

    /**
     * DatePartDayOfYear
     */
    private static final int DATEPARTDAYOFYEAR = 1;

    /**
     * DatePartMonth
     */
    private static final int DATEPARTMONTH = 2;

    /**
     * DatePartDay
     */
    private static final int DATEPARTDAY = 3;

    /**
     * Flags mask.
     */
    private static final long FLAGSMASK = (long) 0x3 << KINDSHIFT;

    /**
     * KindLocalAmbiguousDst mask.
     */
    private static final long KINDLOCALAMBIGUOUSDST = (long) 0x3 << KINDSHIFT;

    /**
     * DaysToMonth365 days.
     */
    private static final int DAYSTOMONTH365[] = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365};

    /**
     * DaysToMonth366 days.
     */
    private static final int DAYSTOMONTH366[] = {0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335, 366};

    /**
     * MinValue dateTime.
     */
    public static final LocalDateTime MINVALUE = creatDateTime(MINTICKS);

    /**
     * MaxValue dateTime.
     */
    public static final LocalDateTime MAXVALUE = creatDateTime(MAXTICKS);

    /**
     * KindUtc.
     */
    private static final long KINDUTC = (long) 0x1 << KINDSHIFT;

    /**
     * TicksMask
     */
    private static final long TICKSMASK = KINDUTC - 1;

    /**
     * KindLocal.
     */
    private static final long KINDLOCAL = (long) 0x2 << KINDSHIFT;

    /**
     * LocalMask.
     */
    private static final long LOCALMASK = Long.MIN_VALUE;

    /**
     * TicksCeiling.
     */
    private static final long TICKSCEILING = KINDUTC;

    /**
     * Formats
     */
    private static final String[] DATEFORMATS = {"E MMM d HH:mm:ss Z yyyy", "MM/dd/yyyy HH:mm:ss a", "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss'.'SSSZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss'Z'", "yyyy-MM-dd", "yyyy,MM,dd"};

    /**
     * NULLOFFSET.
     */
    static final TimeSpanSupport NULLOFFSET = TimeSpanSupport.MINVALUE;

    /**
     * TicksAtEpoch
     */
    private final static long TICKS_AT_EPOCH = 621355968000000000L;

    /**
     * TicksPerMillisecond
     */
    private final static long TICKS_PER_MILLISECOND = 10000;

    /**
     * create date time
     *
     * @param ticks how many ticks
     * @return LocalDateTime
     */
    public static LocalDateTime creatDateTime(long ticks) {
        // TICKS_AT_EPOCH equals DAYSTO1970 * TICKSPERDAY, that is 719162 days of 864000000000
        // ticks, so subtracting it gives 100-nanosecond units since 1970-01-01. Dividing by 10000
        // drops the sub-millisecond part, truncating toward zero; for example TICKS_AT_EPOCH +
        // 15000 gives 1 millisecond after the epoch.
        Date date = new Date((ticks - TICKS_AT_EPOCH) / TICKS_PER_MILLISECOND);
        // Reading the instant in UTC mirrors getTicks, which also uses UTC, so a round trip keeps
        // the value to the millisecond and does not depend on the system zone.
        LocalDateTime result = date.toInstant().atZone(ZoneId.of("UTC")).toLocalDateTime();
        return result;
    }

    /**
     * Gets the value of datevalue, with the time information set to zero.
     *
     * @param value LocalDateTime
     * @return LocalDateTime
     */
    public static LocalDateTime getToday(LocalDateTime value) {
        // Seconds and nanoseconds are dropped along with hours and minutes, giving the same result
        // as getDate.
        LocalDateTime result = LocalDateTime.of(value.getYear(), value.getMonth(), value.getDayOfMonth(), 0, 0, 0);
        return result;
    }

    /**
     * Gets the date part of the value, with the time set to zero.
     *
     * @param value LocalDateTime
     * @return LocalDateTime
     */
    public static LocalDateTime getDate(LocalDateTime value) {
        LocalDateTime result = LocalDateTime.of(value.getYear(), value.getMonth(), value.getDayOfMonth(), 0, 0, 0);
        return result;
    }

    /**
     * Indicates the day of week
     *
     * @param value LocalDateTime
     * @return DayOfWeek
     */
    public static DayOfWeek getDayOfWeek(LocalDateTime value) {
        // java.time numbers the days from Monday = 1 to Sunday = 7, and each number is mapped to a
        // DayOfWeek constant by name.
        int enumvalue = value.getDayOfWeek().getValue();
        switch (enumvalue) {
            case 1:
                return DayOfWeek.Monday;
            case 2:
                return DayOfWeek.Tuesday;
            case 3:
                return DayOfWeek.Wednesday;
            case 4:
                return DayOfWeek.Thursday;
            case 5:
                return DayOfWeek.Friday;
            case 6:
                return DayOfWeek.Saturday;
            case 7:
                return DayOfWeek.Sunday;
            default:
                return DayOfWeek.valueOf(enumvalue);

        }

    }

    /**
     * Helper function for Add. Adds value * scale milliseconds, rounded to the
     * nearest whole millisecond, to the DateTime.
     *
     * @param datevalue LocalDateTime
     * @param value     double
     * @param scale     scale
     * @return LocalDateTime
     */
    private static LocalDateTime add(LocalDateTime datevalue, double value, int scale) {
        // Adding 0.5 with the sign of the product and then truncating rounds half away from zero:
        // 1.5 becomes 2, -1.5 becomes -2 and 1.4 becomes 1.
        long millis = (long) (value * (double) scale + (value >= 0 ? 0.5 : -0.5));
        // MAXMILLIS is the span from 0001-01-01 to 10000-01-01, which is 3652059 days or
        // 315537897600000 ms. Inside that bound, millis * 10000 stays well within a long.
        if (millis <= -MAXMILLIS || millis >= MAXMILLIS) {
            throw new ArgumentOutOfRangeException("ArgumentOutOfRange_AddValue");
        }
        return addTicks(datevalue, millis * TICKSPERMILLISECOND);
    }

    /**
     * Add years
     *
     * @param datevalue LocalDateTime
     * @param value     int
     * @return LocalDateTime
     */
    public static LocalDateTime addYears(LocalDateTime datevalue, int value) {
        // plusYears clamps an invalid day to the last day of the month, so Feb 29 plus one year
        // gives Feb 28.
        return datevalue.plusYears(value);
    }

    /**
     * Add months
     *
     * @param datevalue LocalDateTime
     * @param value     int
     * @return LocalDateTime
     */
    public static LocalDateTime addMonths(LocalDateTime datevalue, int value) {
        // plusMonths clamps the same way: Jan 31 plus one month gives the last day of February.
        return datevalue.plusMonths(value);
    }

    /**
     * Returns a new System.DateTime that adds the specified number of
     * System.DateTime.days to the specified System.DateTime.
     *
     * @param datevalue LocalDateTime
     * @param value     double
     * @return LocalDateTime
     */
    public static LocalDateTime addDays(LocalDateTime datevalue, double value) {

        LocalDateTime result = LocalDateTime.of(datevalue.toLocalDate(), datevalue.toLocalTime());
        // A whole number goes straight to plusDays. Otherwise the integer part, truncated toward
        // zero, is added as days and the fraction is passed on as hours. For example 1.5 adds one
        // day and 12 hours, and -1.5 adds -1 day and -12 hours.
        if (value == (long) value) {
            result = result.plusDays((long) value);
        } else {
            result = result.plusDays((long) value);
            result = addHours(result, (value - (long) (value)) * 24);
        }


        return result;
    }

    /**
     * Adds the specified number of hours to the value of this System.
     * DateTime.This can change the date portion of the result
     *
     * @param datevalue LocalDateTime
     * @param value     double
     * @return LocalDateTime
     */
    public static LocalDateTime addHours(LocalDateTime datevalue, double value) {
        LocalDateTime result = LocalDateTime.of(datevalue.toLocalDate(), datevalue.toLocalTime());
        // Only positive amounts above 24 go back to addDays. That call passes on a fraction times
        // 24, which is below 24, so the recursion stops after one round. Exactly 24 and every
        // negative amount, however large, use plusHours directly.
        if (value > 24) {
            double days = value / 24;
            result = addDays(datevalue, days);
        } else if (value == (long) value) {
            result = result.plusHours((long) value);
        } else {
            result = result.plusHours((long) value);
            result = addMinutes(result, (value - (long) value) * 60);
        }
        return result;
    }

    /**
     * Adds the specified number of minutes to the value of this System.DateTime.This
     * can change the date portion of the result
     *
     * @param datevalue LocalDateTime
     * @param value     double
     * @return LocalDateTime
     */
    public static LocalDateTime addMinutes(LocalDateTime datevalue, double value) {
        LocalDateTime result = LocalDateTime.of(datevalue.toLocalDate(), datevalue.toLocalTime());
        // This is the same scheme one level down. Above 60 the amount is converted to hours, where
        // it may continue up to addDays, and the fraction of a minute moves on as seconds.
        if (value > 60) {
            double hours = value / 60;
            result = addHours(datevalue, hours);
        } else if (value == (long) value) {
            result = result.plusMinutes((long) value);
        } else {
            result = result.plusMinutes((long) value);
            result = addSeconds(result, (value - (long) value) * 60);
        }
        return result;
    }

    /**
     * Adds the specified number of seconds to the value of this System.
     * DateTime.This can change the date portion of the result
     *
     * @param datevalue LocalDateTime
     * @param value     double
     * @return LocalDateTime
     */
    public static LocalDateTime addSeconds(LocalDateTime datevalue, double value) {
        LocalDateTime result = LocalDateTime.of(datevalue.toLocalDate(), datevalue.toLocalTime());
        // The same scheme applies to seconds. Above 60 they become minutes, and the fraction of a
        // second moves on as milliseconds.
        if (value > 60) {
            double minutes = value / 60;
            result = addMinutes(datevalue, minutes);
        } else if (value == (long) value) {
            result = result.plusSeconds((long) value);
        } else {
            result = result.plusSeconds((long) value);
            result = addMilliseconds(result, (value - (long) value) * 1000);
        }
        return result;
    }

    /**
     * Adds the specified number of milliseconds to the value of this System.
     * DateTime.This can change the date portion of the result
     *
     * @param datevalue LocalDateTime
     * @param value     double
     * @return LocalDateTime
     */
    public static LocalDateTime addMilliseconds(LocalDateTime datevalue, double value) {


        // The cast truncates toward zero, so anything below a whole millisecond is dropped; 0.9
        // adds nothing and -1.5 adds -1 millisecond.
        long milliseconds = (long) value;
        LocalDateTime result = LocalDateTime.of(datevalue.toLocalDate(), datevalue.toLocalTime());
        // Only amounts above 999 climb back to addSeconds. Smaller amounts, and all negative ones,
        // are applied here as nanoseconds.
        if (milliseconds > 999) {
            double seconds = milliseconds / 1000.0;
            result = addSeconds(datevalue, seconds);
        } else {
            result = datevalue.plusNanos(milliseconds * 1000000L);
        }
        return result;
    }

    /**
     * Adds the specified number of ticks to the value of this instance.
     *
     * @param datevalue LocalDateTime
     * @param value     long
     * @return LocalDateTime
     */
    public static LocalDateTime addTicks(LocalDateTime datevalue, long value) {
        long ticks = getTicks(datevalue);
        // Comparing value with MAXTICKS - ticks and MINTICKS - ticks, rather than adding first,
        // keeps the test free of long overflow whenever datevalue lies in years 1 to 9999. The sum
        // then stays between 0001-01-01 and the last tick of 9999-12-31.
        if (value > MAXTICKS - ticks || value < MINTICKS - ticks) {
            throw new ArgumentOutOfRangeException("ArgumentOutOfRange_DateArithmetic");
        }
        return creatDateTime(ticks + value);
    }

    /**
     * Gets the date and time expressed in the number of 100-nanosecond intervals that
     * have elapsed since January 1, 0001 at 00:00:00.000 in the Gregorian calendar.
     *
     * @param value LocalDateTime
     * @return long
     */
    public static long getTicks(LocalDateTime value) {
        // The LocalDateTime is read as a UTC wall time and passed through Date, which keeps whole
        // milliseconds only, so every result is a multiple of 10000 ticks. The comparisons and
        // subtractions below therefore ignore anything finer than a millisecond; for example
        // 10:00:00.0001 and 10:00:00.0009 give equal ticks.
        Date date = Date.from(value.atZone(ZoneId.of("UTC")).toInstant());
        return date.getTime() * TICKS_PER_MILLISECOND + TICKS_AT_EPOCH;
    }

    /**
     * Returns a value indicating whether a specified year is a leap year.
     *
     * @param year int
     * @return boolean
     */
    public static boolean isLeapYear(int year) {
        // The accepted range, 1 to 9999, matches the years the tick range covers. Centuries are
        // leap years only when divisible by 400, so 2000 is a leap year and 1900 is not.
        if (year < 1 || year > 9999) {
            throw new IllegalArgumentException("year");
        }
        return (year % 4 == 0) && ((year % 100 != 0) || (year % 400 == 0));
    }

    /**
     * Returns the number of days of the month
     *
     * @param year  int
     * @param month int
     * @return int
     */
    public static int daysInMonth(int year, int month) {
        if (month < 1 || month > 12) {
            throw new IllegalArgumentException("month");
        }
        // IsLeapYear checks the year argument
        int[] days = isLeapYear(year) ? DAYSTOMONTH366 : DAYSTOMONTH365;
        // The tables have 13 entries, so month 12 reads days[12]. February in a leap year gives 60
        // - 31 = 29.
        return days[month] - days[month - 1];
    }

    /**
     * Converts the date time to the system default time zone.
     *
     * @param value LocalDateTime
     * @return LocalDateTime
     */
    public static LocalDateTime toLocalTime(LocalDateTime value) {
        ZonedDateTime zdt = value.atZone(ZoneId.of("UTC"));
        return LocalDateTime.ofInstant(zdt.toInstant(), ZoneId.systemDefault());
    }

    /**
     * Converts the specified Windows file time to an equivalent local time
     *
     * @param fileTime long
     * @return LocalDateTime
     * @throws NumberFormatException ef
     * @throws ParseException        ep
     */
    public static LocalDateTime fromFileTime(long fileTime) throws NumberFormatException, ParseException {
        return toLocalTime(fromFileTimeUtc(fileTime));
    }

    /**
     * Converts the specified Windows file time to an equivalent UTC time
     *
     * @param fileTime long
     * @return LocalDateTime
     */
    public static LocalDateTime fromFileTimeUtc(long fileTime) {
        // A file time counts ticks from 1601-01-01, which is DAYSTO1601 = 584388 days after
        // 0001-01-01; FILETIMEOFFSET is that span in ticks. The upper bound keeps fileTime +
        // FILETIMEOFFSET at or below MAXTICKS, and fileTime 0 gives 1601-01-01T00:00.
        if (fileTime < 0 || fileTime > MAXTICKS - FILETIMEOFFSET) {
            throw new ArgumentOutOfRangeException("ArgumentOutOfRange_FileTimeInvalid");
        }
        long universalTicks = fileTime + FILETIMEOFFSET;
        return creatDateTime(universalTicks);
    }

    /**
     * Converts the value of this instance to the equivalent Windows file time
     *
     * @param value LocalDateTime
     * @return long
     */
    public static long toFileTime(LocalDateTime value) {
        return toFileTimeUtc(value);
    }

    /**
     * Converts the value of this instance to the equivalent Windows file time
     *
     * @param value LocalDateTime
     * @return long
     */
    public static long toFileTimeUtc(LocalDateTime value) {
        // The input is taken as a wall time in the system default zone and converted to UTC before
        // the 1601 offset is removed. Any moment before 1601-01-01 UTC gives negative ticks and is
        // rejected.
        long ticks = getTicks(toUniversalTime(value));
        ticks -= FILETIMEOFFSET;
        if (ticks < 0) {
            throw new ArgumentOutOfRangeException("ArgumentOutOfRange_FileTimeInvalid");
        }
        return ticks;
    }

    /**
     * Compares the value of this instance to a specified System.DateTime value and
     * indicates whether this instance is earlier than, the same as, or later than
     * the specified System.DateTime value.
     *
     * @param value1 LocalDateTime
     * @param value2 LocalDateTime
     * @return int
     */
    public static int compareTo(LocalDateTime value1, LocalDateTime value2) {
        // Both sides are compared at millisecond precision through getTicks.
        long valueTicks = getTicks(value1);
        long ticks = getTicks(value2);
        if (ticks > valueTicks)
            return -1;
        else if (ticks < valueTicks)
            return 1;
        return 0;
    }

    /**
     * Returns the value of d1 is equal to value of d2
     *
     * @param d1 LocalDateTime
     * @param d2 LocalDateTime
     * @return boolean
     */
    public static boolean equals(LocalDateTime d1, LocalDateTime d2) {
        return opEquality(d1, d2);
    }

    /**
     * Returns a value indicating whether the value of this instance is equal to the
     * value of the specified object.
     *
     * @param d1 LocalDateTime
     * @param d2 Object
     * @return boolean
     */
    public static boolean equals(LocalDateTime d1, Object d2) {
        // A null or non-LocalDateTime d2 fails instanceof and yields false.
        if (d2 instanceof LocalDateTime)
            return opEquality(d1, (LocalDateTime) d2);
        return false;
    }

    /**
     * Returns a new System.DateTime that adds the value of the specified System.
     * TimeSpan to the value of this instance.
     *
     * @param d LocalDateTime
     * @param t TimeSpan
     * @return LocalDateTime
     */
    public static LocalDateTime opAddition(LocalDateTime d, TimeSpanSupport t) {
        long ticks = getTicks(d);
        long valueTicks = t._ticks;
        // This is the same overflow-free range test as in addTicks.
        if (valueTicks > MAXTICKS - ticks || valueTicks < MINTICKS - ticks) {
            throw new ArgumentOutOfRangeException("ArgumentOutOfRange_DateArithmetic");
        }
        return creatDateTime(ticks + valueTicks);
    }

    /**
     * Subtracts the specified duration from this instance
     *
     * @param d LocalDateTime
     * @param t TimeSpan
     * @return LocalDateTime
     */
    public static LocalDateTime opSubtraction(LocalDateTime d, TimeSpanSupport t) {
        long ticks = getTicks(d);
        long valueTicks = t._ticks;
        if (valueTicks > ticks - MINTICKS || valueTicks < ticks - MAXTICKS) {
            throw new ArgumentOutOfRangeException("ArgumentOutOfRange_DateArithmetic");
        }
        return creatDateTime(ticks - valueTicks);
    }

    /**
     * Subtracts the specified date and time from this instance
     *
     * @param d1 LocalDateTime
     * @param d2 LocalDateTime
     * @return TimeSpan
     */
    public static TimeSpanSupport opSubtraction(LocalDateTime d1, LocalDateTime d2) {
        // Both operands go through getTicks, so the difference is always a whole number of
        // milliseconds.
        return new TimeSpanSupport(getTicks(d1) - getTicks(d2));
    }

    /**
     * check whether two dates are equal
     *
     * @param d1 LocalDateTime
     * @param d2 LocalDateTime
     * @return boolean
     */
    public static boolean opEquality(LocalDateTime d1, LocalDateTime d2) {
        // Equality, like the other operators below, is decided on millisecond ticks, so values
        // that differ only below a millisecond are equal.
        return getTicks(d1) == getTicks(d2);
    }

    /**
     * check whether two dates are not equal
     *
     * @param d1 LocalDateTime
     * @param d2 LocalDateTime
     * @return boolean
     */
    public static boolean opInequality(LocalDateTime d1, LocalDateTime d2) {
        return getTicks(d1) != getTicks(d2);
    }

    /**
     * check whether first date is less than second one
     *
     * @param d1 LocalDateTime
     * @param d2 LocalDateTime
     * @return boolean
     */
    public static boolean opLessThan(LocalDateTime d1, LocalDateTime d2) {
        return getTicks(d1) < getTicks(d2);
    }

    /**
     * check whether first date is less than or equal to second one
     *
     * @param d1 LocalDateTime
     * @param d2 LocalDateTime
     * @return boolean
     */
    public static boolean opLessThanOrEqual(LocalDateTime d1, LocalDateTime d2) {
        return getTicks(d1) <= getTicks(d2);
    }

    /**
     * check whether first date is greater than second one
     *
     * @param d1 LocalDateTime
     * @param d2 LocalDateTime
     * @return boolean
     */
    public static boolean opGreaterThan(LocalDateTime d1, LocalDateTime d2) {
        return getTicks(d1) > getTicks(d2);
    }

    /**
     * check whether first date is greater than or equal to second one
     *
     * @param d1 LocalDateTime
     * @param d2 LocalDateTime
     * @return boolean
     */
    public static boolean opGreaterThanOrEqual(LocalDateTime d1, LocalDateTime d2) {
        return getTicks(d1) >= getTicks(d2);
    }

    /**
     * Converts the value of the current System.DateTime object to Coordinated Universal
     * Time(UTC).
     *
     * @param value LocalDateTime
     * @return LocalDateTime
     */
    public static LocalDateTime toUniversalTime(LocalDateTime value) {
        // atZone reads the value in the system default zone. In a daylight-saving overlap it picks
        // the earlier offset, and a time inside a gap is moved forward by the gap length before
        // conversion.
        ZonedDateTime zdt = value.atZone(ZoneId.systemDefault());
        return LocalDateTime.ofInstant(zdt.toInstant(), ZoneId.of("UTC"));
    }

    /**
     * Deserializes a 64-bit binary value into a date time.
     *
     * @param dateData long
     * @return LocalDateTime
     */
    public static LocalDateTime fromBinary(long dateData) {
        // Bit 63 (LOCALMASK) marks a local value. Bits 62 and 63 together hold the kind, and the
        // low 62 bits, selected by TICKSMASK, hold the ticks.
        if ((dateData & LOCALMASK) != 0) {
            // Local times need to be adjusted as you move from one time zone to another,
            // just as they are when serializing in text. As such the format for local times
            // changes to store the ticks of the UTC time, but with flags that look like a
            // local date.
            long ticks = dateData & TICKSMASK;
            // Negative ticks are stored in the top part of the range and should be converted
            // back into a negative number
            if (ticks > TICKSCEILING - TICKSPERDAY) {
                // Stored ticks wrap modulo 2^62 (TICKSCEILING), so a value within one day below
                // the ceiling stands for a negative count of up to one day; subtracting the
                // ceiling restores the sign.
                ticks -= TICKSCEILING;
            }
            // Convert the ticks back to local. If the UTC ticks are out of range, we need to
            // adjust to keep the tick count in range.
            boolean isAmbiguousLocalDst = false;
            long offsetTicks;
            if (ticks < MINTICKS) {
                offsetTicks = getTicks(toUniversalTime(MINVALUE));
            } else if (ticks > MAXTICKS) {
                offsetTicks = getTicks(toUniversalTime(MAXVALUE));
            } else {
                LocalDateTime utcDt = creatDateTime(ticks);
                offsetTicks = ZoneId.systemDefault().getRules().getOffset(utcDt.toInstant(ZoneOffset.UTC))
                        .getTotalSeconds() * TICKSPERSECOND;
            }

            ticks += offsetTicks;
            if (ticks < 0) {
                ticks += TICKSPERDAY;
            }
            // Whatever the adjustment above, only ticks between MINTICKS and MAXTICKS are
            // accepted; anything else is reported as bad binary data.
            if (ticks < MINTICKS || ticks > MAXTICKS)
                throw new ArgumentException("Argument_DateTimeBadBinaryData");
            return creatDateTime(ticks);
        } else {
            // The kind bits are masked off and the ticks are read as a UTC wall time; for example
            // KINDUTC | 621355968000000000 decodes to 1970-01-01T00:00.
            long ticks = dateData & TICKSMASK;
            return creatDateTime(ticks);
        }
    }

    /**
     * Converts year, month and day to ticks
     *
     * @param year  int
     * @param month int
     * @param day   int
     * @return long
     */
    private static long dateToTicks(int year, int month, int day) {
        // The month tables hold cumulative day counts, so days[month] - days[month - 1] is the
        // length of the month.
        if (year >= 1 && year <= 9999 && month >= 1 && month <= 12) {
            int[] days = isLeapYear(year) ? DAYSTOMONTH366 : DAYSTOMONTH365;
            if (day >= 1 && day <= days[month] - days[month - 1]) {
                int y = year - 1;
                // This counts the days before the date: 365 per full year, plus the Gregorian leap
                // days in years 1 to y, plus the days of the earlier months and of this month. For
                // 1970-01-01, y = 1969 gives 718685 + 492 - 19 + 4 = 719162, which is DAYSTO1970.
                int n = y * 365 + y / 4 - y / 100 + y / 400 + days[month - 1] + day - 1;
                // n is at most 3652058 (for 9999-12-31), so it fits an int. Multiplying by the
                // long TICKSPERDAY widens the product, so it cannot overflow.
                return n * TICKSPERDAY;
            }
        }
        throw new IllegalArgumentException("ArgumentOutOfRange_BadYearMonthDay");
    }

    /**
     * To get only hours and minutes and seconds
     *
     * @param value LocalDateTime
     * @return TimeSpan
     */
    public static TimeSpanSupport getTimeOfDay(LocalDateTime value) {
        // For dates from year 1 on, ticks are non-negative, so the remainder is the time since
        // midnight in whole milliseconds; for example 10:30 gives 378000000000 ticks.
        return new TimeSpanSupport(getTicks(value) % TICKSPERDAY);
    }

    /**
     * Returns the TypeCode for Value type System.DateTime
     *
     * @param dateValue Date
     * @return TypeCode
     */
    public static TypeCode getTypeCode(Date dateValue) {
        // The argument is not read; the result is always TypeCode.DateTime.
        return TypeCode.DateTime;
    }

    /**
     * Converts the value of the current System.DateTime object to its equivalent
     * long date string representation
     *
     * @param value LocalDateTime
     * @return String
     * @throws Exception e
     */
    public static String toString(LocalDateTime value) throws Exception {
        return toString(value, "G", DateTimeFormatInfoSupport.getCurrentInfo());
    }

    /**
     * Converts the value of the current System.DateTime object to its equivalent
     * string representation using the specified format.
     *
     * @param value  LocalDateTime
     * @param format String
     * @return String
     * @throws Exception e
     */
    public static String toString(LocalDateTime value, String format) throws Exception {
        return toString(value, format, DateTimeFormatInfoSupport.getCurrentInfo());
    }

    /**
     * Converts the value of the current System.DateTime object to its equivalent
     * string representation using the specified culture-specific format
     *
     * @param value    LocalDateTime
     * @param provider IFormatProviderSupport
     * @return String
     * @throws Exception ex
     */
    public static String toString(LocalDateTime value, IFormatProviderSupport provider) throws Exception {
        return toString(value, "G", provider);
    }

    /**
     * Expands the format Characters like d,D,f,F e.t.c
     *
     * @param format   The format.
     * @param dateTime The date time.
     * @param dtfi     The dtfi.
     * @return expanded format.
     * @throws FormatException fe
     */
    private static DateTimeFormatter expandPredefinedFormat(String format, RefSupport<LocalDateTime> dateTime,
                                                            RefSupport<DateTimeFormatInfoSupport> dtfi) throws FormatException {
        // Only the first character matters, and callers pass one-character formats. U converts the
        // value to UTC first. r, R, s, u, o and O switch to invariant format info so their output
        // does not depend on the current culture.
        switch (format.charAt(0)) {
            case 'U': {
                dateTime.setValue(toUniversalTime(dateTime.getValue()));
                break;
            }
            case 'r':
            case 'R': {
                dtfi.setValue(DateTimeFormatInfoSupport.getInvariantInfo());
                break;
            }
            case 's': {
                dtfi.setValue(DateTimeFormatInfoSupport.getInvariantInfo());
                break;
            }
            case 'u': {
                dtfi.setValue(DateTimeFormatInfoSupport.getInvariantInfo());
                break;
            }
            case 'O':
            case 'o': {
                dtfi.setValue(DateTimeFormatInfoSupport.getInvariantInfo());
            }
        }
        // For m, M, o, O, y and Y the formatter is null, and the caller then falls back to
        // LocalDateTime.toString.
        DateTimeFormatter realFormat = getRealFormat(format, dtfi.getValue().getLocale());
        return realFormat;
    }

    // Gets the real format.
    static DateTimeFormatter getRealFormat(String format, Locale currentLocale) throws FormatException {
        DateTimeFormatter realFormat = null;
        // An empty format makes charAt(0) throw StringIndexOutOfBoundsException. Any character not
        // listed throws FormatException.
        switch (format.charAt(0)) {
            case 'd':
                realFormat = DateTimeFormatter.ofPattern("M/d/yyyy").withLocale(currentLocale);
                break;
            case 'D':
                realFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(currentLocale);
                break;
            case 'f':
                realFormat = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.LONG, FormatStyle.SHORT).withLocale(currentLocale);
                break;
            case 'F':
                realFormat = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.LONG, FormatStyle.LONG).withLocale(currentLocale);
                break;
            case 'g':
                realFormat = DateTimeFormatter.ofPattern("M/d/yyyy h:mm a").withLocale(currentLocale);
                break;
            case 'G':
                realFormat = DateTimeFormatter.ofPattern("M/d/yyyy h:mm:ss a").withLocale(currentLocale);
                break;
            case 'm':
            case 'M':
                // A null formatter here makes the caller print the ISO-8601 text of LocalDateTime
                // instead.
                realFormat = null;
                break;
            case 'o':
            case 'O':
                realFormat = null;
                break;
            case 'r':
            case 'R':
                realFormat = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH':'mm':'ss 'GMT'", currentLocale);
                break;
            case 's':
                // "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
                realFormat = DateTimeFormatter.ofPattern("yyyy'-'MM'-'dd'T'HH':'mm':'ss", currentLocale);
                break;
            case 't':
                realFormat = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(currentLocale);
                break;
            case 'T':
                realFormat = DateTimeFormatter.ofLocalizedTime(FormatStyle.LONG).withLocale(currentLocale);
                break;
            case 'u':
                realFormat = DateTimeFormatter.ofPattern("yyyy'-'MM'-'dd HH':'mm':'ss'Z'");

                break;
            case 'U':
                realFormat = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.FULL, FormatStyle.FULL).withLocale(currentLocale);
                break;
            case 'y':
            case 'Y':
                realFormat = null;
                break;
            default:
                throw new FormatException("Format_InvalidString");
        }
        return realFormat;
    }

    /**
     * Gets the Characters compatable to java format
     *
     * @return list of characters
     * @throws Exception if the list cannot be built
     */
    private static ListSupport<Character> getSupportedChars() throws Exception {
        // These characters go into the java.time pattern unquoted. toString wraps every other
        // character, spaces and dots included, in quotes as a literal.
        ListSupport<Character> FormatChars = new ListSupport<Character>();
        FormatChars.add('d');
        FormatChars.add('f');
        FormatChars.add('F');
        FormatChars.add('g');
        FormatChars.add('h');
        FormatChars.add('H');
        FormatChars.add('K');
        FormatChars.add('m');
        FormatChars.add('M');
        FormatChars.add('s');
        FormatChars.add('t');
        FormatChars.add('y');
        FormatChars.add('z');
        FormatChars.add(':');
        FormatChars.add('-');
        FormatChars.add('/');
        return FormatChars;
    }

    /**
     * Converts String format to java supported format
     *
     * @param format String format
     * @return Java format
     */
    private static String getUpdatedFormat(String format) {
        // Longer runs are replaced before shorter ones, so dddd becomes eeee rather than eee
        // followed by d. No replacement produces a letter that a later rule rewrites (e, S, G, V,
        // a and x are never sources), so each run is converted exactly once.
        format = format.replace("dddd", "eeee");
        format = format.replace("ddd", "eee");
        format = format.replace("dd", "dd");
        format = format.replace("d", "d");
        format = format.replace("fffffff", "SSSSSSS");
        format = format.replace("ffffff", "SSSSSS");
        format = format.replace("fffff", "SSSSS");
        format = format.replace("ffff", "SSSS");
        format = format.replace("fff", "SSS");
        format = format.replace("ff", "SS");
        format = format.replace("f", "S");
        format = format.replace("FFFFFFF", "SSSSSSS");
        format = format.replace("FFFFFF", "SSSSSS");
        format = format.replace("FFFFF", "SSSSS");
        format = format.replace("FFFF", "SSSS");
        format = format.replace("FFF", "SSS");
        format = format.replace("FF", "SS");
        format = format.replace("F", "S");
        format = format.replace("gg", "G");
        format = format.replace("g", "G");
        format = format.replace("hh", "hh");
        format = format.replace("h", "h");
        format = format.replace("HH", "HH");
        format = format.replace("H", "H");
        format = format.replace("K", "V");
        format = format.replace("mm", "mm");
        format = format.replace("m", "m");
        format = format.replace("MMMM", "MMMM");
        format = format.replace("MMM", "MMM");
        format = format.replace("MM", "MM");
        format = format.replace("M", "M");
        format = format.replace("ss", "ss");
        format = format.replace("s", "s");
        format = format.replace("tt", "a");
        format = format.replace("t", "a");
        format = format.replace("yyyyy", "yyyyy");
        format = format.replace("yyyy", "yyyy");
        format = format.replace("yyy", "yyy");
        format = format.replace("yy", "yy");
        format = format.replace("y", "y");
        format = format.replace("zzz", "xxx");
        format = format.replace("zz", "xx");
        format = format.replace("z", "x");
        // Every % is removed, wherever it appears.
        format = format.replace("%", "");
        return format;
    }

    /**
     * Check it contains any non format Characters
     *
     * @param format format string
     * @return true if a character is not a supported format character
     * @throws Exception if the supported characters cannot be built
     */
    private static boolean isContainsNonFormatChar(String format) throws Exception {
        // Returns true at the first character outside the list; an empty format returns false.
        ListSupport<Character> formatChars = getSupportedChars();
        for (int i = 0; i < format.length(); i++) {
            if (!formatChars.contains(format.charAt(i)))
                return true;
        }
        return false;
    }

    /**
     * Converts the value of the current System.DateTime object to its equivalent
     * string representation using the specified format and culture-specific format
     * information.
     *
     * @param value    LocalDateTime
     * @param format   String
     * @param provider IFormatProviderSupport
     * @return String
     * @throws Exception e
     */
    public static String toString(LocalDateTime value, String format, IFormatProviderSupport provider)
            throws Exception {
        try {
            // With no format and no provider, the ISO-8601 text of LocalDateTime is returned. An
            // empty format with a provider means G.
            if (StringSupport.isNullOrEmpty(format) && provider == null) {
                return String.valueOf(value);
            }
            if (StringSupport.isNullOrEmpty(format)) {
                format = "G";
            }

            DateTimeFormatter realFormat = null;
            DateTimeFormatInfoSupport dateformat = DateTimeFormatInfoSupport.getInstance(provider);
            if (dateformat != null) {
                // A single character names a predefined format; anything longer is a custom
                // pattern.
                if (format.length() == 1) {
                    RefSupport<LocalDateTime> value_ref = new RefSupport<LocalDateTime>(value);
                    RefSupport<DateTimeFormatInfoSupport> dtfi_ref = new RefSupport<DateTimeFormatInfoSupport>(dateformat);
                    realFormat = expandPredefinedFormat(format, value_ref, dtfi_ref);
                    // expandPredefinedFormat may replace both the value (U converts to UTC) and
                    // the format info (invariant for r, s, u and o), so both are read back.
                    value = value_ref.getValue();
                    dateformat = dtfi_ref.getValue();
                } else {
                    boolean isContainsNonFormatchars = isContainsNonFormatChar(format);
                    if (!isContainsNonFormatchars) {
                        format = getUpdatedFormat(format);
                        realFormat = DateTimeFormatter.ofPattern(format, dateformat.getLocale());
                    } else {
                        // Each character outside the supported list is quoted so the formatter
                        // prints it literally; for example yyyy.MM becomes yyyy'.'MM before token
                        // conversion.
                        String newformat = "";
                        ListSupport<Character> formatChars = getSupportedChars();
                        boolean isquated = false;
                        for (int i = 0; i < format.length(); i++) {
                            if (formatChars.contains(format.charAt(i))) {
                                newformat += format.charAt(i);
                            } else if (format.charAt(i) == '\'' || isquated) {
                                newformat += format.charAt(i);
                                if (format.charAt(i) == '\'')
                                    isquated = !isquated;
                            } else
                                newformat += "'" + format.charAt(i) + "'";
                        }
                        newformat = getUpdatedFormat(newformat);
                        realFormat = DateTimeFormatter.ofPattern(newformat, dateformat.getLocale());
                    }
                }
            }

            String result = null;
            // A null formatter falls back to the ISO-8601 text. That happens for the null cases of
            // getRealFormat or when no format info was found.
            if (realFormat != null)
                result = realFormat.format(value);
            else
                result = String.valueOf(value);
            return result;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * trimming unwanted millisecond digit
     *
     * @param dateString can be a date string
     * @return string with trimmed milliseconds
     */
    protected static String trimMilliSecondsToThreeDigits(String dateString) {
        String val = dateString;
        if (val != null) {
            // The fraction starts after the last dot and ends at the latest of the last + or Z and
            // the first - after the dot, or at the end of the string. Only fractions longer than
            // three digits are cut; for example 10:20:30.1234567Z becomes 10:20:30.123Z.
            int milliStart = val.lastIndexOf(".");
            if (milliStart != -1) {
                milliStart++;
                int milliEnd = Math.max(Math.max(val.lastIndexOf("+"), val.lastIndexOf("Z")), val.indexOf("-", milliStart));
                milliEnd = milliEnd == -1 ? val.length() : milliEnd;
                if ((milliEnd - milliStart) > 3) {
                    String newMillis = val.substring(milliStart).substring(0, 3);
                    val = val.substring(0, milliStart) + newMillis + val.substring(milliEnd, val.length());
                }
            }
        }
        return val;
    }

    /**
     * Adds a time interval to the specified date
     *
     * @param base   Base date
     * @param field  One of the date and time fields Calendar.DAY_OF_YEAR or Calendar.YEAR.
     * @param amount Amount of units added
     * @return Calculated date
     */
    public static Date add(Date base, int field, int amount) {
        // Calendar.getInstance uses the default zone and locale. add carries into larger fields,
        // so adding one DAY_OF_YEAR to Dec 31 gives Jan 1 of the next year. base is not modified.
        Calendar cal = Calendar.getInstance();
        cal.setTime(base);
        cal.add(field, amount);
        return cal.getTime();
    }

    /**
     * Method to convert the string to LocalDateTime
     *
     * @param s string to be converted
     * @return LocalDateTime object
     */
    public static LocalDateTime parse(String s) {
        OutSupport<LocalDateTime> value = new OutSupport<LocalDateTime>(LocalDateTime.class);
        // The scanner in tryParse runs first, and ISO-8601 parsing is tried if it fails. Only when
        // both fail is null returned; nothing is thrown.
        boolean result = DateTimeSupport.tryParse(s, value);
        if (result)
            return value.getValue();
        try {
            LocalDateTime dt = LocalDateTime.parse(s);
            return dt;
        } catch (Exception ex) {
            return null;
        }

    }

    /**
     * Method to convert string to LocalDateTime as per the specified format
     *
     * @param s        string to be converted
     * @param format   format which is supplied
     * @param provider IFormatProviderSupport
     * @return LocalDateTime object
     */
    public static LocalDateTime parseExact(String s, String format, IFormatProviderSupport provider) {

        OutSupport<LocalDateTime> value = new OutSupport<LocalDateTime>(LocalDateTime.class);
        // When the exact match fails, s is still accepted as plain ISO-8601 text, so a string that
        // ignores format can come back as a value. null means both attempts failed.
        boolean result = DateTimeSupport.tryParseExact(s, format, provider, DateTimeStyles.None, value);
        if (result)
            return value.getValue();
        try {
            LocalDateTime dt = LocalDateTime.parse(s);
            return dt;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Converts the specified string representation of a date and time to its System.
     * DateTime equivalent and returns a value that indicates whether the conversion
     * succeeded
     *
     * @param s      A string that contains a date and time to convert.
     * @param result When this method returns, contains the System. DateTime value equivalent
     *               to the date and time contained in when the conversion succeeded, or
     *               System.DateTime. MinValue if the conversion failed.
     * @return true if the s parameter was converted successfully; otherwise, false
     */
    public static boolean tryParse(String s, OutSupport<LocalDateTime> result) {
        return tryParse(s, DateTimeFormatInfoSupport.getCurrentInfo(), DateTimeStyles.None, result);
    }

    /**
     * Converts the specified string representation of a date and time to its System.
     * DateTime equivalent by using the specified culture-specific format information
     * and formatting style, and returns a value that indicates whether the conversion
     * succeeded
     *
     * @param s        A string that contains a date and time to convert.
     * @param provider An System.IFormatProviderSupport that supplies culture-specific parsing
     *                 information about s.
     * @param styles   A bitwise combination of enumeration values that indicate the style
     *                 elements
     *                 that can be present in s for the parse operation to succeed, and that
     *                 defines
     *                 how to interpret the parsed date in relation to the current time zone
     *                 or
     *                 the current date.
     * @param result   When this method returns, contains the System. DateTime value equivalent
     *                 to the date and time contained in when the conversion succeeded, or
     *                 System.DateTime. MinValue if the conversion failed.
     * @return True if the s parameter was converted successfully; otherwise, false
     */
    public static boolean tryParse(String s,
                                   IFormatProviderSupport provider, DateTimeStyles styles, OutSupport<LocalDateTime> result) {
        // result always holds a value, even on failure, so callers must rely on the returned flag.
        result.setValue(LocalDateTime.of(1, 1, 1, 12, 0, 0));
        if (s == null) {
            return false;
        }
        if (s.length() == 0) {
            return false;
        }
        // Each whitespace step runs only when styles equals that single value.
        if (styles == DateTimeStyles.AllowTrailingWhite) {
            s = trimTail(s);
        }
        if (styles == DateTimeStyles.AllowWhiteSpaces) {
            s = skipWhiteSpaces(s, styles);
        }
        if (styles == DateTimeStyles.AllowLeadingWhite) {
            s = skipLeadingWhiteSpaces(s);
        }
        if (styles == DateTimeStyles.AllowInnerWhite) {
            s = skipInnerWhiteSpaces(s);
        }
        DateTimeFormatInfoSupport dateformat = DateTimeFormatInfoSupport.getInstance(provider);
        try {

            LocalDateTime value = getLocalDateTime(s, dateformat.getDateFormatSymbols());
            if (value == null) {
                // Throwing sends a null scan result down the same failure path as a parse
                // exception.
                throw new Exception();
            }
            result.setValue(value);
            return true;
        } catch (Exception e) {
            LocalDateTime value = LocalDateTime.of(1, 1, 1, 0, 0, 0);
            result.setValue(value);
            return false;
        }
    }

    /**
     * Parse the date field
     *
     * @param date    date string
     * @param symbols date format symbols of corresponding locale
     * @return LocalDateTime object
     * @throws Exception e
     */
    private static LocalDateTime getLocalDateTime(String date, DateFormatSymbols symbols) throws Exception {
        boolean regionHanUsed =
                date.codePoints().anyMatch(
                        codepoint ->
                                Character.UnicodeScript.of(codepoint) == Character.UnicodeScript.HAN);

        // Field for each time unit, filled in while parsing.
        int day = -1;
        // -1 marks a date field not seen yet; the time fields default to midnight.
        int month = -1;
        int year = -1;
        int hour = 0;
        int min = 0;
        int sec = 0;
        int millisec = 0;

        ZoneId zoneid = null;// no zone conversion unless a zone is parsed.

        // result collects the format pattern matching the parsed fields.
        String result = "";
        // The pattern built in result is never handed to a formatter. Contains checks read it to
        // learn which fields are already filled. digits and letters buffer the current run until a
        // separator arrives.
        String digits = "";
        String letters = "";
        boolean isParsingOfDate = false;
        boolean isparsingOfTime = false;
        boolean isMilliSec = false;
        boolean isZoneOffset = false;
        // Ampmstrings, weekdays and months of the corresponding region format is
        // extracted to string array for comparing with the date.
        ListSupport<String> ampmstrings = new ListSupport<String>(symbols.getAmPmStrings());
        ListSupport<String> weekdays = new ListSupport<String>(symbols.getWeekdays());
        ListSupport<String> shortweekdays = new ListSupport<String>(symbols.getShortWeekdays());
        ListSupport<String> months = new ListSupport<String>(symbols.getMonths());
        ListSupport<String> shortmonths = new ListSupport<String>(symbols.getShortMonths());
        // Each character in date is taken one by one.

        // One additional iteration is done for avoiding to repeat the process done for
        // each character in the loop.
        for (int i = 0; i <= date.length(); i++) {
            // One pass past the end reads '\0', which is not a digit. A trailing number is
            // therefore committed by the same branches as a number followed by a separator.
            char c = date.length() == i ? '\0' : date.charAt(i);

            if (Character.isDigit(c)) {
                digits += String.valueOf(date.charAt(i));// Digits are added to corresponding string.
            } else if (c == 'T') {
                // Digits before T are committed as a date field first. A time part is accepted
                // only once month, year and a day or weekday are in the pattern.
                if (isParsingOfDate && !(digits.equals(""))) {
                    String value = processDigitDateValue(digits, result);
                    if (value == null) // if value is null then cannot parsable date. Return null from here.
                        return null;
                    int intvalue = Integer.parseInt(digits);
                    if (value.contains("M"))
                        month = intvalue;
                    else if (value.contains("y"))
                        year = intvalue;
                    else if (value.contains("d"))
                        day = intvalue;
                    result += value;
                    digits = "";
                }

                if (result.contains("M")
                        && result.contains("y")
                        && (result.contains("d") || result.contains("E"))) // if all of date field is present then it
                // is possible to parse the time
                    result += "'T'";// quote is added because T is not allowed to use as format specifier.
                else
                    return null;
            } else if (c == ':' && isZoneOffset && !digits.equals("")) { // for identification of zoneoffset like '+04:00'
                // The colon stays inside the offset text, so ZoneOffset.of receives +04:00 as a
                // whole.
                digits += String.valueOf(c);
            }
            // If the character is 'Z' then it is added to the corresponding string and zone
            // is set to 'UTC'
            else if (c == 'Z' || (isZoneOffset && !digits.equals(""))) {// for identification of zoneoffset like '+04:00'
                // Z closes the zone, and so does the first character after offset digits,
                // including the final '\0'. An offset text that ZoneOffset.of cannot read ends the
                // parse with null.
                result += "XXX";
                if (c == 'Z')
                    zoneid = ZoneId.of("UTC");

                if (isZoneOffset && !digits.equals("")) {
                    try {
                        zoneid = ZoneOffset.of(digits);
                        digits = "";
                    } catch (Exception ex) {
                        return null; // if value is null then cannot parsable date. Return null from here.
                    }
                }
            } else if (isMilliSec && !digits.equals("")) {
                // The number of fraction digits sets the width of the n field.
                result += getFieldString("n", digits.length());
                millisec = Integer.parseInt((digits + "00").substring(0, 3));
                isMilliSec = false;
                digits = "";
                // A sign right after the fraction starts an offset, as in 30.5+04:00.
                if (c == '-' || c == '+') {
                    digits += String.valueOf(c);
                    isZoneOffset = true;
                }

            } else if (c == '.' && result.contains("s") && result.contains("m")) {
                // A dot means a fraction only once minutes and seconds are in the pattern. Before
                // that, a dot after a number separates date fields.
                isMilliSec = true;
            } else if (((c == '-') || (c == '+')) && digits.equals("")) {
                // Only a sign with no pending digits starts an offset. A - directly after digits
                // is taken as a date separator by the next branch.
                digits += String.valueOf(c);
                isZoneOffset = true;

            } else if (letters.equals("") && !digits.equals("")) {
                // The separator after a number sets the mode: /, - or a dot outside a time mean
                // date, and : means time. Any other character keeps the current mode.
                if (c == '/' || c == '-' || (c == '.' && !isparsingOfTime)) {
                    isParsingOfDate = true;
                    isparsingOfTime = false;
                } else if (c == ':') {
                    isParsingOfDate = false;
                    isparsingOfTime = true;
                }

                if (isParsingOfDate) {
                    String value = processDigitDateValue(digits, result);
                    if (value == null) // if value is null then cannot parsable date. Return null from here.
                        return null;
                    int intvalue = Integer.parseInt(digits);
                    if (value.contains("M"))
                        month = intvalue;
                    else if (value.contains("y"))
                        year = intvalue;
                    else if (value.contains("d"))
                        day = intvalue;

                    result += value;
                    digits = "";
                    result += String.valueOf(c);

                } else if (isparsingOfTime) {
                    String value = processDigitTimeValue(digits, result);
                    if (value == null) {
                        return null; // value is null then cannot parsable time. Return null from here.
                    }

                    int intvalue = Integer.parseInt(digits);
                    if (value.contains("H") || value.contains("h")) {
                        hour = intvalue;
                    } else if (value.contains("m")) {
                        min = intvalue;
                    } else if (value.contains("s")) {
                        sec = intvalue;
                    }

                    result += value;
                    digits = "";
                    result += (String.valueOf(c));

                    // Inside a time, a dot after the seconds starts the fraction, as in
                    // 10:20:30.5.
                    if (c == '.' && result.contains("s") && result.contains("m")) {
                        isMilliSec = true;

                    }

                }

            } else if (digits.equals("") && Character.isAlphabetic(date.codePointAt(i))) {
                // Characters are added to the letters string.
                letters += (String.valueOf(date.charAt(i)));

            } else {
                // Letters are mapped to the matching format field (am/pm, weekday, month).
                if (!letters.equals("") && letters.equals("GMT")) {
                    // Dates ending in GMT are parsed as RFC 1123.
                    try {
                        return LocalDateTime.parse(date, DateTimeFormatter.RFC_1123_DATE_TIME);
                    } catch (Exception ex) {
                        return null;
                    }
                }
                if (!letters.equals("")) {
                    // Words are compared with the locale's AM/PM, weekday and month strings taken
                    // from DateFormatSymbols.
                    if (ampmstrings.contains(letters)) {
                        result += "a";
                        if (letters.equals(symbols.getAmPmStrings()[1]) && hour < 12)
                            hour += 12;
                    } else if (months.contains(letters) || shortmonths.contains(letters)) {
                        result += (getFieldString("M", letters.length()));
                        String[] monthNames = months.contains(letters) ? symbols.getMonths() : symbols.getShortMonths();
                        for (int m = 0; m < 12; m++) {
                            if (monthNames[m].equals(letters))
                                month = m + 1;
                        }
                        letters = "";
                        isParsingOfDate = true;
                    } else if (weekdays.contains(letters) || shortweekdays.contains(digits)) {
                        result += (getFieldString("E", digits.length()));
                    } else {
                        result += letters;
                    }
                    result += String.valueOf(c);//add current character
                } else if (c == '\0') {
                    return null;
                } else {
                    result += String.valueOf(c);
                }
            }
        }

        // Month is compulsory field of the date
        if (month == -1) {
            // Month is the only required date field. Year defaults to the current year from the
            // system clock and day defaults to 1, so 03/15 parses as March 15 of this year.
            return null;
        }

        // if year is not specified then current year is used for parsing
        LocalDate ld = LocalDate.now();
        if (year == -1)
            year = ld.getYear();

        // if day is not specified then first day of the month is assigned.
        if (day == -1)
            day = 1;

        LocalDateTime ldt = null;

        // LocalDateTime.of still rejects values the scanner lets through, such as day 31 in a
        // 30-day month or hour 24. tryParse catches that exception and reports failure.
        ldt = LocalDateTime.of(year, month, day, hour, min, sec, millisec * 1000000);


        // The wall time is converted to the system default zone only when a zone was parsed; a Z
        // value of 10:00 becomes 12:00 on a system at UTC+2. Without a zone the value is kept as
        // written.
        if (zoneid != null) {

            // Converts the time of the parsed zone to the system default zone

                ZonedDateTime zt = ZonedDateTime.of(ldt, zoneid);
                ldt = LocalDateTime.ofInstant(zt.toInstant(), ZoneId.systemDefault());

        }

        return ldt;
    }

    /**
     * Method to get the string which is used for formatting in the java date format
     *
     * @param value repeating character
     * @param count count of repeating character which will be added to corresponding string
     * @return string of corresponding value
     */
    private static String getFieldString(String value, int count) {
        // A count of 0 gives an empty string; ("M", 2) gives MM.
        String result = "";
        for (int i = 0; i < count; i++) {
            result += value;
        }
        return result;
    }

    /**
     * Embedded string which is used for formatting date,resolved digit value
     *
     * @param digits date string having digit
     * @param result string that holds the format
     * @return string of corresponding date value
     */
    private static String processDigitDateValue(String digits, String result) {
        String value = "";
        if (result.equals("")) // First field: up to two digits is a month (at most 12), three or four
        // digits is a year.
        {
            if (digits.length() <= 2) {
                int intvalue = Integer.parseInt(digits);
                if (intvalue > 12)
                    return null; // Canot parse this value.
                value += getFieldString("M", digits.length());
            } else if (digits.length() > 2 && digits.length() < 5) {
                value += getFieldString("y", digits.length());
            } else {
                return null;
            }
        } else {
            boolean isMonthParsed = false;
            boolean isYearParsed = false;
            boolean isDateParsed = false;

            if (result.contains("M"))
                isMonthParsed = true;
            if (result.contains("y"))
                isYearParsed = true;
            if (result.contains("d") || result.contains("E"))
                isDateParsed = true;

            // Once month, year and day are all in the pattern, any further number fails the parse.
            if (isMonthParsed && isYearParsed && isDateParsed) {
                return null;
            }

            // Later numbers of up to two digits fill month, then day, then year, in that order. So
            // 12/31/2020 gives MM, dd, yyyy and 2020-05-06 gives yyyy, MM, dd. Days are not
            // range-checked here.
            if (digits.length() <= 2) {
                if (!isMonthParsed)
                    value += getFieldString("M", digits.length());
                else if (!isDateParsed)
                    value += getFieldString("d", digits.length());
                else {
                    if (isYearParsed)
                        return null;
                    // A two-digit year is used as parsed, so 20 stands for year 20.
                    value += getFieldString("y", digits.length());
                }
            } else if (digits.length() > 2 && digits.length() < 5) {
                // Three or four digits are always taken as a year.
                value += getFieldString("y", digits.length());
            } else {
                return null;
            }
        }
        return value;
    }

    /**
     * Embedded string which is used for formatting time,resolved digit value
     *
     * @param digits string having digits
     * @param result string that holds the format
     * @return string of corresponding time value
     */
    private static String processDigitTimeValue(String digits, String result) {

        String time = "";
        // Time numbers fill hour, minute and second, in that order, and may have at most two
        // digits. An hour up to 12 is recorded as h and 13 to 24 as H; minutes and seconds up to
        // 60 pass.
        if (digits.length() <= 2) {
            boolean isHourParsed = false;
            boolean isMinParsed = false;
            boolean isSecParsed = false;

            if (result.contains("H") || result.contains("h"))
                isHourParsed = true;
            if (result.contains("m"))
                isMinParsed = true;
            if (result.contains("s"))
                isSecParsed = true;

            if (isHourParsed && isMinParsed && isSecParsed) {
                return null;
            }
            int value = Integer.parseInt(digits);
            if (!isHourParsed) {
                if (value < 13)
                    time += getFieldString("h", digits.length());
                else if (value > 12 && value < 25)
                    time += getFieldString("H", digits.length());
                else
                    return null;
            } else if (!isMinParsed) {
                if (value > 60)
                    return null;
                time += getFieldString("m", digits.length());
            } else if (!isSecParsed) {
                if (value > 60)
                    return null;
                time += getFieldString("s", digits.length());
            } else {
                return null;
            }
            return time;
        }
        return null;
    }

    /**
     * Converts the specified string representation of a date and time to its System.
     * DateTime equivalent by using culture-specific format information and a formatting
     * style. The format of the string representation must match the specified format
     * exactly, otherwise false is returned.
     *
     * @param s        string to be converted
     * @param format   format which is supplied
     * @param provider IFormatProviderSupport
     * @param style    white space handling style
     * @param result   receives the parsed value on success
     * @return true if the string was converted successfully; otherwise, false
     */
    public static boolean tryParseExact(String s,
                                        String format, IFormatProviderSupport provider, DateTimeStyles style, OutSupport<LocalDateTime> result) {
        // Null or empty input or format returns false without touching result.
        if (s == null || s.isEmpty())
            return false;
        if (format == null)
            return false;
        if (s.length() == 0)
            return false;
        if (format.length() == 0)
            return false;
        // Each style trims the format and the input the same way so their layouts stay aligned. A
        // step applies only when style equals that single value.
        if (style == DateTimeStyles.AllowTrailingWhite) {
            format = trimTail(format);
            format = removeTrailingInQuoteSpaces(format);
            s = trimTail(s);
        }
        if (style == DateTimeStyles.AllowWhiteSpaces) {
            s = skipWhiteSpaces(s, style);
            format = skipWhiteSpaces(format, style);
        }
        if (style == DateTimeStyles.AllowLeadingWhite) {
            format = skipLeadingWhiteSpaces(format);
            format = removeLeadingInQuoteSpaces(format);
            s = skipLeadingWhiteSpaces(s);
        }
        if (style == DateTimeStyles.AllowInnerWhite) {
            format = skipInnerWhiteSpaces(format);

            s = skipInnerWhiteSpaces(s);
        }
        DateTimeFormatInfoSupport dtfi = DateTimeFormatInfoSupport.getInstance(provider);

        try {


            // Unlike toString, this path has no quoting step, so literal letters in the format
            // must already be quoted in java.time style.
            format = getUpdatedFormat(format);


            DateTimeFormatter df = DateTimeFormatter.ofPattern(format).withLocale(dtfi.getLocale());

            // LocalDateTime.parse needs both date and time fields, so a date-only pattern fails
            // here and the method returns false.
            LocalDateTime value = LocalDateTime.parse(s, df);
            result.setValue(value);
            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Removes trailing white space character in string is encountered.
     *
     * @param format format string
     * @return updated string
     */
    public static String trimTail(String format) {
        // Scans back to the last non-whitespace character; an empty or all-whitespace string gives
        // an empty string.
        int i = format.length() - 1;
        for (; i >= 0; i--) {
            if (!Character.isWhitespace(format.charAt(i))) {
                break;
            }
        }
        format = format.substring(0, i + 1);
        return format;
    }

    /**
     * Remove trailing whitespace in white inside a quote
     *
     * @param format format string
     * @return updated string
     */
    public static String removeTrailingInQuoteSpaces(String format) {
        boolean spaceFound = false;
        int i = format.length() - 1;
        // Strings of up to two characters come back unchanged.
        if (i <= 1) {
            return format;
        }
        char ch = format.charAt(i);
        if (ch == '\'' || ch == '"') {
            if (Character.isWhitespace(format.charAt(i - 1))) {
                spaceFound = true;
            } else {
                return format;
            }
        } else {
            return format;
        }
        i = i - 1;
        while (i >= 1 && Character.isWhitespace(format.charAt(i - 1))) {
            spaceFound = true;
            i--;
        }
        if (spaceFound)
            format = i >= 1 && format.charAt(i - 1) == ch ? format.substring(0, i - 1)
                    : format.substring(0, i) + ch;
        return format;
    }

    /**
     * Remove all the whitespace characters inside a format string
     *
     * @param value  string with whitespace
     * @param styles enum..
     * @return updated string
     */
    public static String skipWhiteSpaces(String value, DateTimeStyles styles) {
        String tempValue = "";
        for (int i = 0; i < value.length(); i++) {
            // Every whitespace character is removed, not only leading or trailing ones; styles is
            // not read.
            if (!Character.isWhitespace(value.charAt(i))) {
                tempValue += value.charAt(i);
            }
        }
        return tempValue;
    }

    /**
     * Removes the first character if it is a white space character.
     *
     * @param value format string
     * @return updated string
     */
    public static String skipLeadingWhiteSpaces(String value) {
        String tempValue = value;
        // Only one leading whitespace character is removed, so two leading spaces leave one. value
        // must be non-empty; both parse methods check that before calling.
        if (Character.isWhitespace(value.charAt(0))) {
            tempValue = value.substring(1, value.length());
        }
        return tempValue;
    }

    /**
     * Removes the white space characters in the string.
     *
     * @param value format string
     * @return updated string
     */
    public static String skipInnerWhiteSpaces(String value) {
        String tempValue = "";
        for (int i = 0; i < value.length(); i++) {
            // Like skipWhiteSpaces, this removes whitespace at the ends as well as inside.
            if (!Character.isWhitespace(value.charAt(i))) {
                if (!(i == value.length())) {
                    tempValue += value.charAt(i);
                }
            }
        }
        return tempValue;
    }

    /**
     * Removes leading string inside a quote, if it contains just white spaces
     *
     * @param value format string
     * @return updated string
     */
    public static String removeLeadingInQuoteSpaces(String value) {
        // A string of two characters or fewer becomes empty.
        if (value.length() <= 2) {
            return "";
        }
        int i = 0;
        char ch = value.charAt(i);
        if (ch == '\'' || ch == '"') {
            while (((i + 1) < value.length()) && (Character.isWhitespace(value.charAt(i + 1)))) {
                i++;
            }
            if (i != 0) {
                value = (i + 1 < value.length() && value.charAt(i + 1) == ch) ? value.substring(i + 2)
                        : ch + value.substring(i + 1);
            }
        }
        return value;
    }

}
