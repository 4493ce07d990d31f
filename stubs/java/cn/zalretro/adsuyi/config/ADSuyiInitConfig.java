// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi), not served here: the SDK settings, accepted and unused.
package cn.zalretro.adsuyi.config;

public class ADSuyiInitConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder filterThirdQuestion(boolean filterThirdQuestion) {
            return this;
        }

        public ADSuyiInitConfig build() {
            return new ADSuyiInitConfig();
        }
    }
}
