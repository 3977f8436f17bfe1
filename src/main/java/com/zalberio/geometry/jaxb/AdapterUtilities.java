package com.zalberio.geometry.jaxb;

import com.zalberio.midev.geometry.CoordSys;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AdapterUtilities
{
    private static final Pattern EPSG = Pattern.compile("(?i)(?:EPSG:|urn:ogc:def:crs:EPSG::)(\\d+)");

    private AdapterUtilities()
    {
        //private
    }

    /**
     * Resolves a CRS written as {@code EPSG:4326} or {@code urn:ogc:def:crs:EPSG::4326}; any other text throws
     * IllegalArgumentException.
     */
    public static CoordSys getCoordSys(final String crs)
    {
        final Matcher matcher = EPSG.matcher(crs == null ? "" : crs);
        if (!matcher.matches())
        {
            throw new IllegalArgumentException("Unknown CRS: " + crs);
        }
        return new CoordSys(Integer.parseInt(matcher.group(1)));
    }
}
