/*
 * Stand-in for Google Analytics' HitBuilders (an analytics service, not rebuilt here): each builder
 * gives the parameter map of what was set on it.
 */
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the parameter maps the stub Tracker logs. The keys are plain words such as "category",
 * whereas the real library uses "&"-prefixed keys such as "&ec".
 */
public class HitBuilders {

	protected static class HitBuilder {
		protected final Map<String, String> params = new LinkedHashMap<String, String>();

		protected HitBuilder(String type) {
			params.put("type", type);
		}

		public Map<String, String> build() {
			return new LinkedHashMap<String, String>(params);
		}
	}

	public static class EventBuilder extends HitBuilder {
		public EventBuilder() {
			super("event");
		}

		public EventBuilder setCategory(String category) {
			params.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			params.put("action", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			params.put("label", label);
			return this;
		}

		public EventBuilder setValue(long value) {
			params.put("value", Long.toString(value));
			return this;
		}
	}

	public static class ExceptionBuilder extends HitBuilder {
		public ExceptionBuilder() {
			super("exception");
		}

		public ExceptionBuilder setDescription(String description) {
			params.put("description", description);
			return this;
		}

		public ExceptionBuilder setFatal(boolean isFatal) {
			params.put("fatal", Boolean.toString(isFatal));
			return this;
		}
	}

	public static class AppViewBuilder extends HitBuilder {
		public AppViewBuilder() {
			super("screenview");
		}
	}
}
