/*
 * Holds the settings for one query of collection entries: a begin and end time, an optional anchor
 * entry, a direction, a result limit and a collection type. Instances are immutable and are made
 * only through the nested builder. builder() starts from the defaults, each with* call overwrites
 * one field and returns the same builder for chaining, and build() copies the current values into
 * a new option. The direction falls back to descending both when the option is built and again
 * when it is read.
 */
package com.netease.nimlib.sdk.v2.message.option;

import com.netease.nimlib.sdk.v2.message.V2NIMCollection;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMQueryDirection;

import java.io.Serializable;

/**
 * 收藏查询参数
 * 用于设置查询收藏的相关参数
 */
public class V2NIMCollectionOption implements Serializable {

    /**
     * 查询开始时间
     */
    private final long beginTime;

    /**
     * 查询结束时间
     */
    private final long endTime;

    /**
     * 锚点收藏消息
     */
    private final V2NIMCollection anchorCollection;

    /**
     * 查询方向
     */
    private final V2NIMQueryDirection direction;

    /**
     * 查询数量限制
     */
    private final int limit;

    /**
     * 收藏消息类型
     */
    private final int collectionType;

    /**
     * 默认查询方向
     */
    private static final V2NIMQueryDirection DEFAULT_DIRECTION = V2NIMQueryDirection.V2NIM_QUERY_DIRECTION_DESC;

    /**
     * 默认查询数量限制
     */
    private static final int DEFAULT_LIMIT = 100;

    /**
     * 获取锚点收藏消息
     *
     * @return 锚点收藏消息
     */
    public V2NIMCollection getAnchorCollection() {
        return anchorCollection;
    }

    /**
     * 获取查询开始时间
     *
     * @return 查询开始时间
     */
    public long getBeginTime() {
        return beginTime;
    }

    /**
     * 获取收藏消息类型
     *
     * @return 收藏消息类型
     */
    public int getCollectionType() {
        return collectionType;
    }

    /**
     * 获取查询方向
     *
     * @return 查询方向
     */
    public V2NIMQueryDirection getDirection() {
        // Guards against a null direction a second time, so readers get descending even for an
        // instance whose field did not go through the constructor below. toString, by contrast,
        // prints the raw field.
        return direction == null ? DEFAULT_DIRECTION : direction;
    }

    /**
     * 获取查询结束时间
     *
     * @return 查询结束时间
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * 获取数量限制
     *
     * @return 数量限制
     */
    public int getLimit() {
        return limit;
    }

    /**
     * 转换为字符串
     *
     * @return 字符串
     */
    @Override
    public String toString() {
        return "V2NIMCollectionOption{" +
                "beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", anchorCollection=" + anchorCollection +
                ", direction=" + direction +
                ", limit=" + limit +
                ", collectionType=" + collectionType +
                '}';
    }

    /**
     * Yields the same defaults as a fresh builder: begin and end time 0, no anchor, descending
     * order, a limit of 100 and collection type 0.
     */
    private V2NIMCollectionOption() {
        this(0, 0, null, DEFAULT_DIRECTION, DEFAULT_LIMIT, 0);
    }

    private V2NIMCollectionOption(long beginTime, long endTime, V2NIMCollection anchorCollection, V2NIMQueryDirection direction, int limit, int collectionType) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.anchorCollection = anchorCollection;
        // A null direction is replaced here, so withDirection(null) followed by build() stores
        // descending rather than null.
        this.direction = direction == null ? DEFAULT_DIRECTION : direction;
        // The limit is stored exactly as given, with no range check here. For example,
        // withLimit(0) yields an option whose getLimit() returns 0.
        this.limit = limit;
        this.collectionType = collectionType;
    }

    /**
     * 收藏消息参数构建器
     */
    public static final class V2NIMCollectionOptionBuilder {
        private long beginTime;
        private long endTime;
        private V2NIMCollection anchorCollection;
        /**
         * Builder defaults mirror the option's defaults: descending order and a limit of 100.
         * Times and type stay at 0 and there is no anchor until they are set.
         */
        private V2NIMQueryDirection direction = DEFAULT_DIRECTION;
        private int limit = DEFAULT_LIMIT;
        private int collectionType;

        private V2NIMCollectionOptionBuilder() {
        }

        /**
         * 创建收藏消息参数构建器
         *
         * @return 收藏消息参数构建器
         */
        public static V2NIMCollectionOptionBuilder builder() {
            return new V2NIMCollectionOptionBuilder();
        }

        /**
         * 创建收藏消息参数
         *
         * @return 收藏消息参数
         */
        public V2NIMCollectionOption build() {
            // Each call makes a new option from the builder's current values, so the builder can
            // be reused. Later setter calls do not change options already built, though the anchor
            // object is shared by reference.
            return new V2NIMCollectionOption(beginTime, endTime, anchorCollection, direction, limit, collectionType);
        }

        /**
         * 设置锚点收藏消息
         *
         * @param anchorCollection 锚点收藏消息
         * @return 收藏消息参数构建器
         */
        public V2NIMCollectionOptionBuilder withAnchorCollection(V2NIMCollection anchorCollection) {
            this.anchorCollection = anchorCollection;
            return this;
        }

        /**
         * 设置查询开始时间
         *
         * @param beginTime 查询开始时间
         * @return 收藏消息参数构建器
         */
        public V2NIMCollectionOptionBuilder withBeginTime(long beginTime) {
            this.beginTime = beginTime;
            return this;
        }

        /**
         * 设置收藏消息类型
         *
         * @param collectionType 收藏消息类型
         * @return 收藏消息参数构建器
         */
        public V2NIMCollectionOptionBuilder withCollectionType(int collectionType) {
            this.collectionType = collectionType;
            return this;
        }

        /**
         * 设置查询方向
         *
         * @param direction 查询方向
         * @return 收藏消息参数构建器
         */
        public V2NIMCollectionOptionBuilder withDirection(V2NIMQueryDirection direction) {
            this.direction = direction;
            return this;
        }

        /**
         * 设置查询结束时间
         *
         * @param endTime 查询结束时间
         * @return 收藏消息参数构建器
         */
        public V2NIMCollectionOptionBuilder withEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * 设置数量限制
         *
         * @param limit 数量限制
         * @return 收藏消息参数构建器
         */
        public V2NIMCollectionOptionBuilder withLimit(int limit) {
            this.limit = limit;
            return this;
        }
    }
}
