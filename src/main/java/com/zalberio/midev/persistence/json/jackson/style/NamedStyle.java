/*
 * JSON style that refers to a style by its name alone.
 */
package com.zalberio.midev.persistence.json.jackson.style;

public class NamedStyle extends AbstractStyle
{
    protected String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
