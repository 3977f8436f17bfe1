package com.zalberio.midev.style;

/**
 * A feature's style. The one kind here is {@link NamedStyle}.
 */
public interface IStyle
{
}
