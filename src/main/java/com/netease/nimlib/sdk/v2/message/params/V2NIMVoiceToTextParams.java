package com.netease.nimlib.sdk.v2.message.params;

import android.text.TextUtils;

import com.netease.nimlib.sdk.v2.storage.V2NIMStorageSceneConfig;

/**
 * 语音转文字参数
 */
public class V2NIMVoiceToTextParams {

	/**
	 * 语音文件路径
	 */
	private final String voicePath;

	/**
	 * 语音文件URL
	 */
	private final String voiceUrl;

	/**
	 * 语音文件MIME类型
	 */
	private final String mimeType;

	/**
	 * 语音识别音频采样率
	 */
	private final String sampleRate;

	/**
	 * 语音识别音频时长
	 */
	private final long duration;

	/**
	 * 场景名称
	 */
	private final String sceneName;

	/**
	 * 获取语音时长
	 *
	 * @return 语音时长
	 */
	public long getDuration() {
		return duration;
	}

	/**
	 * 获取语音文件MIME类型
	 *
	 * @return 语音文件MIME类型
	 */
	public String getMimeType() {
		return mimeType;
	}

	/**
	 * 获取语音采样率
	 *
	 * @return 语音采样率
	 */
	public String getSampleRate() {
		// Held as a String and passed through without parsing.
		return sampleRate;
	}

	/**
	 * 获取场景名称，未设置时返回默认IM场景名称
	 *
	 * @return 场景名称
	 */
	public String getSceneName() {
		// Null and empty both fall back to the default IM scene name. toString shows the raw
		// stored value instead.
		if (TextUtils.isEmpty(sceneName)) {
			return V2NIMStorageSceneConfig.DEFAULT_IM.getSceneName();
		}
		return sceneName;
	}

	/**
	 * 获取语音文件路径
	 *
	 * @return 语音文件路径
	 */
	public String getVoicePath() {
		return voicePath;
	}

	/**
	 * 获取语音文件url
	 *
	 * @return 语音文件url
	 */
	public String getVoiceUrl() {
		return voiceUrl;
	}

	/**
	 * 返回包含对象信息的字符串
	 *
	 * @return 包含对象信息的字符串
	 */
	@Override
	public String toString() {
		return "V2NIMVoiceToTextParams{" +
				"voicePath='" + voicePath + '\'' +
				", voiceUrl='" + voiceUrl + '\'' +
				", mimeType='" + mimeType + '\'' +
				", sampleRate='" + sampleRate + '\'' +
				", duration=" + duration +
				", sceneName='" + sceneName + '\'' +
				'}';
	}

	private V2NIMVoiceToTextParams() {
		// Private default: empty path and URL, no MIME type or sample rate, duration 0, and an
		// empty scene name, which getSceneName maps to the default.
		this("", "", null, null, 0, "");
	}

	private V2NIMVoiceToTextParams(String voicePath, String voiceUrl, String mimeType, String sampleRate, long duration, String sceneName) {
		this.voicePath = voicePath;
		this.voiceUrl = voiceUrl;
		this.mimeType = mimeType;
		this.sampleRate = sampleRate;
		this.duration = duration;
		this.sceneName = sceneName;
	}

	/**
	 * 语音转文字参数构建器
	 */
	public static final class V2NIMVoiceToTextParamsBuilder {
		/**
		 * 语音文件路径
		 */
		private String voicePath;

		/**
		 * 语音文件URL
		 */
		private String voiceUrl;

		/**
		 * 语音文件MIME类型
		 */
		private String mimeType;

		/**
		 * 语音文件采样率
		 */
		private String sampleRate;

		/**
		 * 语音时长
		 */
		private final long duration;

		/**
		 * 场景名称
		 */
		private String sceneName;

		/**
		 * Duration is required and fixed when the builder is created. All other fields are
		 * optional and stay null when not set.
		 */
		private V2NIMVoiceToTextParamsBuilder(long duration) {
			this.duration = duration;
		}

		/**
		 * 创建语音转文字参数构建器
		 *
		 * @param duration 语音时长
		 * @return 语音转文字参数构建器
		 */
		public static V2NIMVoiceToTextParamsBuilder builder(long duration) {
			// Duration is not range-checked, so 0 or a negative value is stored as given.
			return new V2NIMVoiceToTextParamsBuilder(duration);
		}

		/**
		 * 构建语音转文字参数
		 *
		 * @return 语音转文字参数
		 */
		public V2NIMVoiceToTextParams build() {
			// Neither path nor URL is required here. The build succeeds even when both are null.
			return new V2NIMVoiceToTextParams(voicePath, voiceUrl, mimeType, sampleRate, duration, sceneName);
		}

		/**
		 * 设置语音文件MIME类型
		 *
		 * @param mimeType 语音文件MIME类型
		 * @return 语音转文字参数构建器
		 */
		public V2NIMVoiceToTextParamsBuilder withMimeType(String mimeType) {
			this.mimeType = mimeType;
			return this;
		}

		/**
		 * 设置语音文件采样率
		 *
		 * @param sampleRate 语音文件采样率
		 * @return 语音转文字参数构建器
		 */
		public V2NIMVoiceToTextParamsBuilder withSampleRate(String sampleRate) {
			this.sampleRate = sampleRate;
			return this;
		}

		/**
		 * 设置场景名称
		 *
		 * @param sceneName 场景名称
		 * @return 语音转文字参数构建器
		 */
		public V2NIMVoiceToTextParamsBuilder withSceneName(String sceneName) {
			this.sceneName = sceneName;
			return this;
		}

		/**
		 * 设置语音文件路径
		 *
		 * @param voicePath 语音文件路径
		 * @return 语音转文字参数构建器
		 */
		public V2NIMVoiceToTextParamsBuilder withVoicePath(String voicePath) {
			this.voicePath = voicePath;
			return this;
		}

		/**
		 * 设置语音文件URL
		 *
		 * @param voiceUrl 语音文件URL
		 * @return 语音转文字参数构建器
		 */
		public V2NIMVoiceToTextParamsBuilder withVoiceUrl(String voiceUrl) {
			this.voiceUrl = voiceUrl;
			return this;
		}
	}

}
