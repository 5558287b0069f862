/*
 * Carries a do-not-disturb setting: whether it is on, whether details are shown, and a start and
 * an end time, each as an hour and a minute. The builder takes the four time parts up front and
 * leaves both flags false unless they are set. Nothing checks the times when building; isValid
 * reports afterwards whether they are in range.
 */
package com.netease.nimlib.sdk.v2.setting;

public class V2NIMDndConfig {
    /**
     * Exclusive upper bounds for the hour and minute checks in isValid.
     */
    private static final int HOURS_IN_DAY = 24;
    private static final int MINUTES_IN_HOUR = 60;
    private final boolean showDetail;
    private final boolean dndOn;
    private final int fromH;
    private final int fromM;
    private final int toH;
    private final int toM;

    private V2NIMDndConfig() {
        this(false, false, 0, 0, 0, 0);
    }

    private V2NIMDndConfig(boolean showDetail, boolean dndOn, int fromH, int fromM, int toH, int toM) {
        this.showDetail = showDetail;
        this.dndOn = dndOn;
        this.fromH = fromH;
        this.fromM = fromM;
        this.toH = toH;
        this.toM = toM;
    }

    public int getFromH() {
        return fromH;
    }

    public int getFromM() {
        return fromM;
    }

    public int getToH() {
        return toH;
    }

    public int getToM() {
        return toM;
    }

    public boolean isDndOn() {
        return dndOn;
    }

    public boolean isShowDetail() {
        return showDetail;
    }

    /**
     * True only when both hours are in 0..23 and both minutes are in 0..59. For example, 22:30 to
     * 7:00 passes, while a toH of 24 fails. Start and end are never compared with each other, so a
     * range that crosses midnight is accepted.
     */
    public boolean isValid(){
        return fromH>=0&&fromH<HOURS_IN_DAY&&
            fromM>=0&&fromM<MINUTES_IN_HOUR&&
            toH>=0&&toH<HOURS_IN_DAY&&
            toM>=0&&toM<MINUTES_IN_HOUR;
    }

    @Override
    public String toString() {
        return "V2NIMDndConfig{" +
            "showDetail=" + showDetail +
            ", dndOn=" + dndOn +
            ", fromH=" + fromH +
            ", fromM=" + fromM +
            ", toH=" + toH +
            ", toM=" + toM +
            '}';
    }

    public static final class V2NIMDndConfigBuilder {
        private final int fromH;
        private final int fromM;
        private final int toH;
        private final int toM;
        /**
         * Both booleans default to false, so a built config is off and hides details unless
         * withDndOn or withShowDetail is called.
         */
        private boolean showDetail;
        private boolean dndOn;

        private V2NIMDndConfigBuilder(int fromH, int fromM, int toH, int toM) {
            this.fromH = fromH;
            this.fromM = fromM;
            this.toH = toH;
            this.toM = toM;
        }

        public static V2NIMDndConfigBuilder builder(int fromH, int fromM, int toH, int toM){
            return new V2NIMDndConfigBuilder(fromH, fromM, toH, toM);
        }

        public V2NIMDndConfig build() {
            return new V2NIMDndConfig(this.showDetail, this.dndOn, this.fromH, this.fromM, this.toH, this.toM);
        }

        public V2NIMDndConfigBuilder withDndOn(boolean dndOn) {
            this.dndOn = dndOn;
            return this;
        }

        public V2NIMDndConfigBuilder withShowDetail(boolean showDetail) {
            this.showDetail = showDetail;
            return this;
        }
    }
}
