package com.bralenor.pizzapoints.models.dto;

import java.io.Serializable;

/**
 * Base of the "attributes" object of a JSON:API resource of the Pizza Points service (points,
 * promotion, survey, phone verification); each endpoint registers the deserializer of its own subclass.
 */
public class AttributesDto implements Serializable {
}
