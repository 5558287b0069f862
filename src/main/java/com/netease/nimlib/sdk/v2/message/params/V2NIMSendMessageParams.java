package com.netease.nimlib.sdk.v2.message.params;

import com.netease.nimlib.sdk.v2.message.config.V2NIMMessageAntispamConfig;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessageConfig;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessagePushConfig;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessageRobotConfig;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessageRouteConfig;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessageTargetConfig;

/**
 * 发送消息参数
 * 用于设置消息发送时的各项配置
 */
public class V2NIMSendMessageParams {
	/**
	 * 默认禁用客户端反垃圾
	 */
	private static final boolean DEFAULT_CLIENT_ANTISPAM_ENABLED = false;

	/**
	 * 默认客户端反垃圾替换词为空字符串
	 */
	private static final String DEFAULT_CLIENT_ANTISPAM_REPLACE = "";

	/**
	 * 消息配置
	 * 用于设置消息发送时的各项配置
	 */
	private final V2NIMMessageConfig messageConfig;

	/**
	 * 消息路由配置
	 * 用于设置消息发送时的各项配置
	 */
	private final V2NIMMessageRouteConfig routeConfig;

	/**
	 * 消息推送配置
	 * 用于设置消息发送时的各项配置
	 */
	private final V2NIMMessagePushConfig pushConfig;

	/**
	 * 消息反垃圾配置
	 * 用于设置消息发送时的各项配置
	 */
	private final V2NIMMessageAntispamConfig antispamConfig;

	/**
	 * 消息机器人配置
	 * 用于设置消息发送时的各项配置
	 */
	private final V2NIMMessageRobotConfig robotConfig;

	/**
	 * 客户端反垃圾开关，默认关闭
	 */
	private final boolean clientAntispamEnabled;

	/**
	 * 客户端反垃圾替换词，默认为空字符串
	 */
	private final String clientAntispamReplace;

	/**
	 * Null unless withAIConfig was called on the builder.
	 */
	private final V2NIMMessageAIConfigParams aiConfig;

	/**
	 * Get AI configuration
	 *
	 * @return AI configuration
	 */
	public V2NIMMessageAIConfigParams getAIConfig() {
		return aiConfig;
	}

	/**
	 * Get message antispam configuration
	 *
	 * @return message antispam configuration
	 */
	public V2NIMMessageAntispamConfig getAntispamConfig() {
		return antispamConfig;
	}

	/**
	 * Null unless withTargetConfig was called on the builder.
	 */
	public V2NIMMessageTargetConfig getTargetConfig() {
		return targetConfig;
	}

	/**
	 * 消息目标配置
	 * 用于设置消息目标配置
	 */
	private final V2NIMMessageTargetConfig targetConfig;

	/**
	 * Get client antispam replacement word, default is empty string
	 *
	 * @return client antispam replacement word
	 */
	public String getClientAntispamReplace() {
		return clientAntispamReplace;
	}

	/**
	 * 获取消息相关配置
	 *
	 * @return 消息相关配置，消息发送时，如果不需要配置，则传null，否则构造一个 V2NIMMessageConfig 对象并设置相关配置
	 */
	public V2NIMMessageConfig getMessageConfig() {
		return messageConfig;
	}

	/**
	 * 获取消息推送配置
	 *
	 * @return 消息推送配置
	 */
	public V2NIMMessagePushConfig getPushConfig() {
		return pushConfig;
	}

	/**
	 * 获取消息机器人配置
	 *
	 * @return 消息机器人配置
	 */
	public V2NIMMessageRobotConfig getRobotConfig() {
		return robotConfig;
	}

	/**
	 * 获取消息路由配置
	 *
	 * @return 消息路由配置
	 */
	public V2NIMMessageRouteConfig getRouteConfig() {
		return routeConfig;
	}

	/**
	 * Get client antispam switch, default is off
	 *
	 * @return client antispam switch
	 */
	public boolean isClientAntispamEnabled() {
		return clientAntispamEnabled;
	}

	/**
	 * Convert to string
	 *
	 * @return string
	 */
	@Override
	public String toString() {
		// The replacement is quoted, so the empty default shows as ''.
		return "V2NIMSendMessageParams{" +
				"messageConfig=" + messageConfig +
				", routeConfig=" + routeConfig +
				", pushConfig=" + pushConfig +
				", antispamConfig=" + antispamConfig +
				", robotConfig=" + robotConfig +
				", clientAntispamEnabled=" + clientAntispamEnabled +
				", clientAntispamReplace='" + clientAntispamReplace + '\'' +
				'}';
	}

	private V2NIMSendMessageParams() {
		// Private default: every config null, client antispam off, and the replacement an empty
		// string.
		this(null, null, null, null, null, null, null, DEFAULT_CLIENT_ANTISPAM_ENABLED, DEFAULT_CLIENT_ANTISPAM_REPLACE);
	}

	/**
	 * Every parameter has a distinct type, so a reordering in build() fails to compile instead of
	 * silently swapping values.
	 */
	private V2NIMSendMessageParams(V2NIMMessageConfig messageConfig, V2NIMMessageRouteConfig routeConfig, V2NIMMessagePushConfig pushConfig, V2NIMMessageAntispamConfig antispamConfig, V2NIMMessageRobotConfig robotConfig, V2NIMMessageAIConfigParams aiConfig, V2NIMMessageTargetConfig targetConfig, boolean clientAntispamEnabled, String clientAntispamReplace) {
		this.messageConfig = messageConfig;
		this.routeConfig = routeConfig;
		this.pushConfig = pushConfig;
		this.antispamConfig = antispamConfig;
		this.robotConfig = robotConfig;
		this.aiConfig = aiConfig;
		this.targetConfig = targetConfig;
		this.clientAntispamEnabled = clientAntispamEnabled;
		this.clientAntispamReplace = clientAntispamReplace;
	}

	/**
	 * Send message parameter builder
	 *
	 */
	public static final class V2NIMSendMessageParamsBuilder {
		/**
		 * Config fields start null, meaning not set. Client antispam starts off with an empty
		 * replacement.
		 */
		private V2NIMMessageConfig messageConfig;
		private V2NIMMessageRouteConfig routeConfig;
		private V2NIMMessagePushConfig pushConfig;
		private V2NIMMessageAntispamConfig antispamConfig;
		private V2NIMMessageRobotConfig robotConfig;
		private V2NIMMessageAIConfigParams aiConfig;
		private V2NIMMessageTargetConfig targetConfig;
		private boolean clientAntispamEnabled = DEFAULT_CLIENT_ANTISPAM_ENABLED;
		private String clientAntispamReplace = DEFAULT_CLIENT_ANTISPAM_REPLACE;

		private V2NIMSendMessageParamsBuilder() {
		}

		/**
		 * Create send message parameter builder
		 *
		 * @return send message parameter builder
		 */
		public static V2NIMSendMessageParamsBuilder builder() {
			return new V2NIMSendMessageParamsBuilder();
		}

		/**
		 * Create send message parameters
		 *
		 * @return send message parameters
		 */
		public V2NIMSendMessageParams build() {
			// Configs are passed by reference. Changes made to a config object after build() are
			// visible through the built params.
			return new V2NIMSendMessageParams(messageConfig, routeConfig, pushConfig, antispamConfig, robotConfig, aiConfig, targetConfig, clientAntispamEnabled, clientAntispamReplace);
		}

		/**
		 * Set AI configuration
		 *
		 * @param aiConfig AI configuration
		 * @return send message parameter builder
		 */
		public V2NIMSendMessageParamsBuilder withAIConfig(V2NIMMessageAIConfigParams aiConfig) {
			// isValid() is not called here, so the AI config is stored in whatever state it has.
			this.aiConfig = aiConfig;
			return this;
		}

		/**
		 * Passing null clears any antispam config set earlier.
		 */
		public V2NIMSendMessageParamsBuilder withAntispamConfig(V2NIMMessageAntispamConfig antispamConfig) {
			this.antispamConfig = antispamConfig;
			return this;
		}

		/**
		 * Set client antispam switch, default is off
		 *
		 * @param clientAntispamEnabled client antispam switch
		 * @return send message parameter builder
		 */
		public V2NIMSendMessageParamsBuilder withClientAntispamEnabled(boolean clientAntispamEnabled) {
			// Independent of the replacement word. Either one can be set without the other.
			this.clientAntispamEnabled = clientAntispamEnabled;
			return this;
		}


		/**
		 * Set client antispam replacement word, default is empty string
		 *
		 * @param clientAntispamReplace client antispam replacement word
		 * @return send message parameter builder
		 */
		public V2NIMSendMessageParamsBuilder withClientAntispamReplace(String clientAntispamReplace) {
			// A null argument replaces the empty-string default and is stored as null.
			this.clientAntispamReplace = clientAntispamReplace;
			return this;
		}

		/**
		 * Set message configuration
		 *
		 * @param messageConfig Message configuration, if no configuration is needed when sending a message, pass null. Otherwise, construct a V2NIMMessageConfig object and set the relevant configuration.
		 * @return Message sending parameter builder
		 */
		public V2NIMSendMessageParamsBuilder withMessageConfig(V2NIMMessageConfig messageConfig) {
			this.messageConfig = messageConfig;
			return this;
		}

		/**
		 * Set message push configuration
		 *
		 * @param pushConfig Message push configuration, if no configuration is needed when sending a message, pass null. Otherwise, construct a V2NIMMessagePushConfig object and set the relevant configuration.
		 * @return Message sending parameter builder
		 */
		public V2NIMSendMessageParamsBuilder withPushConfig(V2NIMMessagePushConfig pushConfig) {
			this.pushConfig = pushConfig;
			return this;
		}

		/**
		 * Set message robot configuration
		 *
		 * @param robotConfig Message robot configuration, if no configuration is needed when sending a message, pass null. Otherwise, construct a V2NIMMessageRobotConfig object and set the relevant configuration.
		 * @return Message sending parameter builder
		 */
		public V2NIMSendMessageParamsBuilder withRobotConfig(V2NIMMessageRobotConfig robotConfig) {
			this.robotConfig = robotConfig;
			return this;
		}

		/**
		 * Set message route configuration
		 *
		 * @param routeConfig Message route configuration, if no configuration is needed when sending a message, pass null. Otherwise, construct a V2NIMMessageRouteConfig object and set the relevant configuration.
		 * @return Message sending parameter builder
		 */
		public V2NIMSendMessageParamsBuilder withRouteConfig(V2NIMMessageRouteConfig routeConfig) {
			this.routeConfig = routeConfig;
			return this;
		}

		/**
		 * Passing null clears any target config set earlier.
		 */
		public V2NIMSendMessageParamsBuilder withTargetConfig(V2NIMMessageTargetConfig targetConfig) {
			this.targetConfig = targetConfig;
			return this;
		}
	}
}
