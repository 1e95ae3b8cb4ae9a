/*
 * Binds the czytj.gps and czytj.oil properties to the two endpoint URLs that DataListener reads
 * when it posts converted GPS and oil-level records over HTTP.
 */
package com.valdanix.dispatch.czytj.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties("czytj")
public class CzytjConfig {
    private String gps;
    private String oil;
    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getOil() {
        return oil;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }
}
