package com.zalberio.midev.style;

/**
 * A style known by its name.
 */
public class NamedStyle implements IStyle
{
    private final String name;

    public NamedStyle(final String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
