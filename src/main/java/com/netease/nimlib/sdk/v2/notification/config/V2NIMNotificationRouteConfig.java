/*
 * Holds an immutable notification routing setting: an on/off flag and an optional environment
 * name, created through the nested builder. The builder starts with routing on and no environment.
 * build copies the builder's current values into a new config, so later builder calls leave
 * configs already built unchanged.
 */
package com.netease.nimlib.sdk.v2.notification.config;

import java.io.Serializable;

public class V2NIMNotificationRouteConfig implements Serializable{

    /**
     * 默认路由功能开关
     */
    public static final boolean DEFAULT_ROUTE_ENABLE = true;

    /**
     * 逻辑隔离的集群环境，默认无环境
     */
    private final String routeEnvironment;

    /**
     * 路由功能开关
     */
    private final boolean routeEnabled;

    private V2NIMNotificationRouteConfig(){
        this(DEFAULT_ROUTE_ENABLE,null);
    }

    private V2NIMNotificationRouteConfig(boolean routeEnabled, String routeEnvironment) {
        this.routeEnabled = routeEnabled;
        this.routeEnvironment = routeEnvironment;
    }

    public String getRouteEnvironment() {
        return routeEnvironment;
    }

    public boolean isRouteEnabled() {
        return routeEnabled;
    }

    @Override
    public String toString() {
        return "V2NIMMessageRouteConfig{" +
            "routeEnabled=" + routeEnabled +
            ", routeEnvironment='" + routeEnvironment + '\'' +
            '}';
    }

    /**
     * Mutable builder: each with method overwrites one field and returns the same builder so calls
     * can be chained, and an environment that is never set stays null.
     */
    public static final class V2NIMNotificationRouteConfigBuilder {
        private boolean routeEnabled;
        private String routeEnvironment;

        private V2NIMNotificationRouteConfigBuilder() {
            this.routeEnabled=DEFAULT_ROUTE_ENABLE;
        }

        public static V2NIMNotificationRouteConfigBuilder builder() {
            return new V2NIMNotificationRouteConfigBuilder();
        }

        /**
         * Each call makes a new config from the builder's fields at that moment, so one builder
         * can be adjusted and reused.
         */
        public V2NIMNotificationRouteConfig build() {
            return new V2NIMNotificationRouteConfig(this.routeEnabled, this.routeEnvironment);
        }

        public V2NIMNotificationRouteConfigBuilder withRouteEnabled(boolean routeEnabled) {
            this.routeEnabled = routeEnabled;
            return this;
        }

        public V2NIMNotificationRouteConfigBuilder withRouteEnvironment(String routeEnvironment) {
            this.routeEnvironment = routeEnvironment;
            return this;
        }
    }
}
