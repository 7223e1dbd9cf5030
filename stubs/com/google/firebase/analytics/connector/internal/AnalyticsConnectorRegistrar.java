// Stands in for Firebase Analytics' AnalyticsConnectorRegistrar: the factory of its analytics
// connector component. The connector here forwards no events (there is no analytics service).
package com.google.firebase.analytics.connector.internal;

import components.ComponentContainer;

public class AnalyticsConnectorRegistrar {

    public static Object _lambda$getComponents$0(ComponentContainer container) {
        return new Connector(container);
    }

    /** The analytics connector, built from the container it was made in. */
    public static final class Connector {
        public final ComponentContainer container;

        Connector(ComponentContainer container) {
            this.container = container;
        }
    }
}
