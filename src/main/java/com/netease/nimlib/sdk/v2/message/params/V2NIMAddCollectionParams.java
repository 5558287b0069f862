/*
 * Carries the input for adding one collection entry. The type and data are fixed when the builder
 * is created, and the server extension and unique ID are optional. The builder is the only way to
 * create an instance: its optional setters return the same builder, and build() copies all four
 * values into a new immutable object.
 */
package com.netease.nimlib.sdk.v2.message.params;

/**
 * 收藏参数
 */
public class V2NIMAddCollectionParams {
    /**
     * 收藏类型
     */
    private final int collectionType;

    /**
     * 收藏数据
     */
    private final String collectionData;

    /**
     * 服务端扩展
     */
    private final String serverExtension;

    /**
     * 唯一ID
     */
    private final String uniqueId;

    /**
     * 获取收藏类型
     * @return 收藏类型
     */
    public int getCollectionType() {
        return collectionType;
    }

    /**
     * 获取收藏数据
     * @return 收藏数据
     */
    public String getCollectionData() {
        return collectionData;
    }

    /**
     * 获取服务端扩展
     * @return 服务端扩展
     */
    public String getServerExtension() {
        return serverExtension;
    }

    /**
     * 获取唯一ID
     * @return 唯一ID
     */
    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * 转换为字符串
     * @return 字符串
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an unset extension prints as 'null'.
        return "V2NIMAddCollectionParams{" +
                "collectionType=" + collectionType +
                ", collectionData='" + collectionData + '\'' +
                ", serverExtension='" + serverExtension + '\'' +
                ", uniqueId='" + uniqueId + '\'' +
                '}';
    }

    /**
     * Gives type 0, empty data, and a null extension and ID.
     */
    private V2NIMAddCollectionParams() {
        this(0, "", null, null);
    }

    private V2NIMAddCollectionParams(int collectionType, String collectionData, String serverExtension, String uniqueId) {
        this.collectionType = collectionType;
        this.collectionData = collectionData;
        this.serverExtension = serverExtension;
        this.uniqueId = uniqueId;
    }

    /**
     * 收藏参数构建器
     */
    public static final class V2NIMAddCollectionParamsBuilder {
        /**
         * Type and data are final in the builder, so they can only be passed to builder() and
         * cannot be changed afterwards. Neither is checked here for null or range.
         */
        private final int collectionType;
        private final String collectionData;
        /**
         * Optional values stay null unless their with* setter is called, and a null passed to a
         * setter is kept as null.
         */
        private String serverExtension;
        private String uniqueId;

        private V2NIMAddCollectionParamsBuilder(int collectionType, String collectionData) {
            this.collectionType = collectionType;
            this.collectionData = collectionData;
        }

        /**
         * 创建收藏参数构建器
         * @param collectionType 收藏类型
         * @param collectionData 收藏数据
         * @return 收藏参数构建器
         */
        public static V2NIMAddCollectionParamsBuilder builder(int collectionType, String collectionData) {
            return new V2NIMAddCollectionParamsBuilder(collectionType, collectionData);
        }

        /**
         * 创建收藏参数
         * @return 收藏参数
         */
        public V2NIMAddCollectionParams build() {
            // Each build() call creates a separate instance from the builder's current state.
            return new V2NIMAddCollectionParams(collectionType, collectionData, serverExtension, uniqueId);
        }

        /**
         * 设置服务端扩展
         * @param serverExtension 服务端扩展
         * @return 收藏参数构建器
         */
        public V2NIMAddCollectionParamsBuilder withServerExtension(String serverExtension) {
            this.serverExtension = serverExtension;
            return this;
        }

        /**
         * 设置唯一ID
         * @param uniqueId 唯一ID
         * @return 收藏参数构建器
         */
        public V2NIMAddCollectionParamsBuilder withUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }
    }
}
