package com.selratra.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

public class ConfiguredObjectMapper extends ObjectMapper {

	private static final long serialVersionUID = 6268032567659231126L;

	public ConfiguredObjectMapper() {
		super();
		// Allow unquoted control characters inside JSON strings
		configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
		// Do not failing on empty beans. We treat them as json empty object.
		configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		// Do not failing on unknown properties either
		configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		// Fail when a null is given for a primitive property
		configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, true);
		// Include.NON_ABSENT - this option means nulls and absents are not included in json
		setSerializationInclusion(JsonInclude.Include.NON_ABSENT);
	}

}
