/*
 * Stores a signed tick count and derives everything else from it. Constructors and the from
 * methods scale their inputs to ticks, and the getters divide back out. toString prints days,
 * hours, minutes, seconds and a seven-digit fraction. Equality, hashing and comparison use only
 * the tick count.
 */
package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.globalization.CultureInfoSupport;

/**
 * A time interval, counted in ticks of 100 nanoseconds.
 */
public class TimeSpanSupport {
    /**
     * The chain gives 10,000,000 ticks per second, 600,000,000 per minute, 36,000,000,000 per hour
     * and 864,000,000,000 per day.
     */
    static final long TICKSPERMILLISECOND = 10000;
    static final long TICKSPERSECOND = TICKSPERMILLISECOND * 1000;
    static final long TICKSPERMINUTE = TICKSPERSECOND * 60;
    static final long TICKSPERHOUR = TICKSPERMINUTE * 60;
    static final long TICKSPERDAY = TICKSPERHOUR * 24;

    public static final TimeSpanSupport ZERO = new TimeSpanSupport(0);
    public static final TimeSpanSupport MINVALUE = new TimeSpanSupport(Long.MIN_VALUE);

    final long _ticks;

    public TimeSpanSupport(long ticks) {
        _ticks = ticks;
    }

    public TimeSpanSupport(int hours, int minutes, int seconds) {
        // Multiplying by the long constants widens each int first, so large hour counts do not
        // overflow int. For example, (1, 30, 0) gives 54,000,000,000 ticks, and negative parts
        // subtract.
        this(hours * TICKSPERHOUR + minutes * TICKSPERMINUTE + seconds * TICKSPERSECOND);
    }

    public static TimeSpanSupport fromTicks(long ticks) {
        return new TimeSpanSupport(ticks);
    }

    public static TimeSpanSupport fromMilliseconds(double value) {
        return interval(value, TICKSPERMILLISECOND);
    }

    public static TimeSpanSupport fromSeconds(double value) {
        return interval(value, TICKSPERSECOND);
    }

    public static TimeSpanSupport fromMinutes(double value) {
        return interval(value, TICKSPERMINUTE);
    }

    /**
     * The value is rounded to whole milliseconds, as a .NET TimeSpan built from a double is.
     */
    private static TimeSpanSupport interval(double value, long scale) {
        if (Double.isNaN(value))
            throw new ArgumentException("TimeSpan does not accept floating point Not-a-Number values.");
        // scale / 10,000 is the number of milliseconds per unit, 1000 for seconds. So
        // fromSeconds(1.2345) gives 1234.5 ms, Math.round makes it 1235, and the span is
        // 12,350,000 ticks. Halves round up, so -1234.5 becomes -1234.
        double millis = value * (scale / (double) TICKSPERMILLISECOND);
        return new TimeSpanSupport(Math.round(millis) * TICKSPERMILLISECOND);
    }

    /**
     * The span as its tick count.
     */
    public static long toTimeSpan(TimeSpanSupport value) {
        return value._ticks;
    }

    /**
     * The span of the given tick count.
     */
    public static TimeSpanSupport toTimeSpan(long ticks) {
        return new TimeSpanSupport(ticks);
    }

    public long getTicks() {
        return _ticks;
    }

    public int getMinutes() {
        // Division truncates toward zero, so a negative span gives negative parts: -90 seconds
        // gives minutes -1 and seconds -30.
        return (int) (_ticks / TICKSPERMINUTE % 60);
    }

    public int getSeconds() {
        return (int) (_ticks / TICKSPERSECOND % 60);
    }

    public double getTotalHours() {
        // The total getters keep the fraction, so 90 minutes gives getTotalHours 1.5.
        return (double) _ticks / TICKSPERHOUR;
    }

    public double getTotalMinutes() {
        return (double) _ticks / TICKSPERMINUTE;
    }

    public double getTotalSeconds() {
        return (double) _ticks / TICKSPERSECOND;
    }

    public static boolean opLessThan(TimeSpanSupport t1, TimeSpanSupport t2) {
        // Both operands are dereferenced, so a null argument throws NullPointerException.
        return t1._ticks < t2._ticks;
    }

    public static boolean opInequality(TimeSpanSupport t1, TimeSpanSupport t2) {
        return t1._ticks != t2._ticks;
    }

    @Override
    public boolean equals(Object obj) {
        // Comparing tick counts keeps equals consistent with hashCode, so spans built from minutes
        // and from ticks match as map keys.
        return obj instanceof TimeSpanSupport && ((TimeSpanSupport) obj)._ticks == _ticks;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(_ticks);
    }

    /**
     * The constant form "[-][d.]hh:mm:ss[.fffffff]", whatever the format and culture.
     */
    public static String toString(TimeSpanSupport value, String format, CultureInfoSupport locale) {
        return value.toString();
    }

    @Override
    public String toString() {
        // Hours wrap at 24 because whole days are printed first, before a dot. For example, 1 day
        // 2 h 3 min 4.5 s prints "1.02:03:04.5000000", and -90 seconds prints "-00:01:30".
        long ticks = Math.abs(_ticks);
        StringBuilder sb = new StringBuilder();
        if (_ticks < 0)
            sb.append('-');
        long days = ticks / TICKSPERDAY;
        if (days != 0)
            sb.append(days).append('.');
        sb.append(String.format("%02d:%02d:%02d", ticks / TICKSPERHOUR % 24, ticks / TICKSPERMINUTE % 60,
                ticks / TICKSPERSECOND % 60));
        long fraction = ticks % TICKSPERSECOND;
        if (fraction != 0)
            sb.append(String.format(".%07d", fraction));
        return sb.toString();
    }
}
