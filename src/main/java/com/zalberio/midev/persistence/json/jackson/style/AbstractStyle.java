package com.zalberio.midev.persistence.json.jackson.style;

/**
 * A v1 JSON style. The one kind here is {@link NamedStyle}.
 */
public abstract class AbstractStyle
{
}
