/*
 * Describes a team member search: a keyword, a team type, an optional team ID, a paging token, a
 * sort order and a page size. The builder fixes the keyword, team type and token when it is
 * constructed, and defaults order to descending and limit to 10. It lets teamId, order and limit
 * be changed before build. A second builder constructor copies an existing option, so a follow-up
 * query can keep those three fixed fields while changing the others.
 */
package com.netease.nimlib.sdk.v2.team.option;

import com.netease.nimlib.sdk.v2.message.enums.V2NIMSortOrder;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType;

public class V2NIMTeamMemberSearchOption {
    /**
     * The builder's main constructor uses the limit and order defaults, and the private
     * no-argument constructor uses all three. The page token default is used only by the
     * no-argument constructor.
     */
    private static final int TEAM_MEMBER_SEARCH_OPTION_LIMIT_DEFAULT = 10;
    private static final String TEAM_MEMBER_SEARCH_OPTION_PAGETOKEN_DEFAULT = "";
    private static final V2NIMSortOrder TEAM_MEMBER_SEARCH_OPTION_ORDER_DEFAULT = V2NIMSortOrder.V2NIM_SORT_ORDER_DESC;
    private final String keyword;
    private final V2NIMTeamType teamType;
    private final String teamId;
    private final String nextToken;
    private final V2NIMSortOrder order;
    /**
     * Stored as given: neither the option nor its builder checks it, so zero or negative values
     * pass through.
     */
    private final int limit;

    private V2NIMTeamMemberSearchOption() {
        this(null,null,null,TEAM_MEMBER_SEARCH_OPTION_PAGETOKEN_DEFAULT,TEAM_MEMBER_SEARCH_OPTION_ORDER_DEFAULT,TEAM_MEMBER_SEARCH_OPTION_LIMIT_DEFAULT);
    }

    private V2NIMTeamMemberSearchOption(String keyword, V2NIMTeamType teamType, String teamId, String nextToken, V2NIMSortOrder order, int limit) {
        this.keyword = keyword;
        this.teamType = teamType;
        this.teamId = teamId;
        this.nextToken = nextToken;
        this.order = order;
        this.limit = limit;
    }


    public String getKeyword() {
        return keyword;
    }

    public int getLimit() {
        return limit;
    }

    public String getNextToken() {
        return nextToken;
    }

    public V2NIMSortOrder getOrder() {
        return order;
    }

    public String getTeamId() {
        return teamId;
    }

    public V2NIMTeamType getTeamType() {
        return teamType;
    }

    @Override
    public String toString() {
        return "V2NIMTeamMemberSearchOption{" +
            "keyword='" + keyword + '\'' +
            ", teamType=" + teamType +
            ", teamId='" + teamId + '\'' +
            ", nextToken='" + nextToken + '\'' +
            ", order=" + order +
            ", limit=" + limit +
            '}';
    }

    public static final class V2NIMTeamMemberSearchOptionBuilder {
        private final String keyword;
        private final V2NIMTeamType teamType;
        private final String nextToken;
        private String teamId;
        private V2NIMSortOrder order;
        private int limit;

        /**
         * teamId is left null here, while order and limit get their defaults. For example,
         * builder("a", type, token).build() gives order V2NIM_SORT_ORDER_DESC and limit 10.
         */
        public V2NIMTeamMemberSearchOptionBuilder(String keyword, V2NIMTeamType teamType, String nextToken) {
            this.order=TEAM_MEMBER_SEARCH_OPTION_ORDER_DEFAULT;
            this.limit=TEAM_MEMBER_SEARCH_OPTION_LIMIT_DEFAULT;
            this.keyword = keyword;
            this.teamType = teamType;
            this.nextToken = nextToken;
        }

        public static V2NIMTeamMemberSearchOptionBuilder builder(String keyword, V2NIMTeamType teamType, String nextToken){
            return new V2NIMTeamMemberSearchOptionBuilder(keyword, teamType, nextToken);
        }

        /**
         * Reads the option's private fields directly, which a nested class may do. Because
         * keyword, teamType and nextToken are final in the builder, a copy keeps them, and only
         * teamId, order and limit can be changed afterwards.
         */
        public V2NIMTeamMemberSearchOptionBuilder(V2NIMTeamMemberSearchOption option) {
            this.keyword = option.keyword;
            this.teamType = option.teamType;
            this.teamId = option.teamId;
            this.nextToken = option.nextToken;
            this.order = option.order;
            this.limit = option.limit;
        }

        /**
         * Each call makes a new option from the builder's current values, so the same builder can
         * produce several variants.
         */
        public V2NIMTeamMemberSearchOption build() {
            return new V2NIMTeamMemberSearchOption(this.keyword, this.teamType, this.teamId, this.nextToken, this.order, this.limit);
        }

        public V2NIMTeamMemberSearchOptionBuilder withLimit(int limit) {
            this.limit = limit;
            return this;
        }

        /**
         * A null order is accepted and stored without substituting the default.
         */
        public V2NIMTeamMemberSearchOptionBuilder withOrder(V2NIMSortOrder order) {
            this.order = order;
            return this;
        }


        public V2NIMTeamMemberSearchOptionBuilder withTeamId(String teamId) {
            this.teamId = teamId;
            return this;
        }
    }
}
