/*
 * Abstract Jackson StdDeserializer base whose no-argument constructor passes a null value class up
 * through the Class<?> constructor.
 */
package br.org.bratelix.websupport.controller.common.deserializer;

import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

public abstract class CommonDeserializer<T> extends StdDeserializer<T> {

    public CommonDeserializer() {
        this(null);
    }

    public CommonDeserializer(Class<?> vc) {
        super(vc);
    }

}
