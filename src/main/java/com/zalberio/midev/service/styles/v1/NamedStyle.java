/*
 * Holds a SOAP style known only by its name, which stays null until setName is called.
 */
package com.zalberio.midev.service.styles.v1;

public class NamedStyle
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
