package com.cyretor.news.repository.cache;

/**
 * Constants shared by the cached values.
 */
public class GlobalCacheConst {

    /**
     * The two sports. The type is the int the detail screens pass around; the English name is what the server takes
     * as match_type.
     */
    public enum BallType {
        FOOTBALL(1, "football"),
        BASKETBALL(2, "basketball");

        private final int type;
        private final String englishName;

        BallType(int type, String englishName) {
            this.type = type;
            this.englishName = englishName;
        }

        public int getType() {
            return type;
        }

        public String getEnglishName() {
            return englishName;
        }
    }
}
