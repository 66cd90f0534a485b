/*
 * Marker annotation for types, kept at runtime so it can be read by reflection.
 */
package cn.gallatec.reader.base.configuration.annotation;

import java.lang.annotation.*;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CommonApi {
}
