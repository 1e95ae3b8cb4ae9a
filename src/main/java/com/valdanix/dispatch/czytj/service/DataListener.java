/*
 * Consumes byte-array messages from two RabbitMQ queues and parses each one as UTF-8 JSON into a
 * CzjGpsOilData. Each is mapped onto a GpsOilDto and posted, wrapped in a one-element JSON array,
 * to the GPS or oil URL taken from CzytjConfig. Both listeners share one RestTemplate that init
 * builds after injection, and post relies on it. A reply whose rc is nonzero is raised as an
 * exception to the listener container.
 */
package com.valdanix.dispatch.czytj.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.valdanix.data.dto.GpsOilDto;
import com.valdanix.dispatch.czytj.config.CzytjConfig;
import com.valdanix.dispatch.czytj.dto.CzjGpsOilData;
import com.valdanix.dto.Result;

import javax.annotation.PostConstruct;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class DataListener {

	private static final Logger LOGGER = LoggerFactory.getLogger(DataListener.class);
    @Autowired
    CzytjConfig czytjConfig;
    
    private RestTemplate restTemplate;
	
	@PostConstruct
	public void init() {
		// The connect, connection-request and socket-read timeouts are each 10000 ms, which is ten
		// seconds.
		RequestConfig requestConfig = RequestConfig.custom()
				.setConnectTimeout(10000).setConnectionRequestTimeout(10000)
				.setSocketTimeout(10000).build();
		CloseableHttpClient httpClient = HttpClientBuilder.create()
				.setDefaultRequestConfig(requestConfig).build();
		this.restTemplate = new RestTemplate(new HttpComponentsClientHttpRequestFactory(httpClient));
	}
    
    @RabbitListener(queues= "hw_czytj")
    public void accessGps(byte[] msg) throws Exception{
    	GpsOilDto gpsDto = new GpsOilDto();
    	String gpsUrl=czytjConfig.getGps();
    	String gpsContent = new String(msg,"utf-8");
        CzjGpsOilData czjGps = JSON.parseObject(gpsContent,CzjGpsOilData.class);
        // The device id is prefixed with the fixed string BB808 to form the guid.
        gpsDto.setGuid("BB808"+czjGps.getDeviceId());
        gpsDto.setGpsTime(czjGps.getMonitorTime());
        // Every record is marked valid whatever its contents.
        gpsDto.setGpsValid(true);
        // coordinates arrive scaled by 1e6, speed in tenths
        gpsDto.setGpsLongitude(czjGps.getLongitude()/1e6);
        gpsDto.setGpsLatitude(czjGps.getLatitude()/1e6);
        gpsDto.setGpsSpeed(czjGps.getSpeed()/10.0F);
        gpsDto.setGpsDirection(czjGps.getDirection());
        gpsDto.setGpsAltitude(czjGps.getAltitude());
        // Statuses 0 and 2 mean ignition off, and 1 and 3 mean ignition on. Statuses 2 and 3 also
        // set gpsStatus. Any other status leaves both fields at the defaults of the new GpsOilDto.
        if (0 == czjGps.getStatus()) {
			gpsDto.setIgnitionStatus(false);				
		}else if (1 == czjGps.getStatus()) {
			gpsDto.setIgnitionStatus(true);	
		}else if (2 == czjGps.getStatus()) {
			gpsDto.setIgnitionStatus(false);	
			gpsDto.setGpsStatus(true);
		}else if (3 == czjGps.getStatus()) {
			gpsDto.setIgnitionStatus(true);	
			gpsDto.setGpsStatus(true);
		}
        
        LOGGER.info("invoke http begin. url[{}], request param: {}", gpsUrl, JSON.toJSONString(gpsDto));
        // The endpoint is sent an array, so the single record is wrapped in a one-element
        // JSONArray.
        JSONArray jArray = new JSONArray();
        jArray.add(gpsDto);
        Result result = post(gpsUrl, jArray);
        // The err text from the reply becomes the exception message.
        if (result.getRc() != 0) {
            throw new Exception(result.getErr());
        }
    }

    @RabbitListener(queues = "hw_youhao")
    public void accessOil(byte[] msg) throws Exception{
    	GpsOilDto oilDto = new GpsOilDto();
        String oilUrl=czytjConfig.getOil();
        String oilContent = new String(msg,"utf-8");
        CzjGpsOilData czjOil = JSON.parseObject(oilContent,CzjGpsOilData.class);
        oilDto.setGuid("BB808"+czjOil.getDeviceId());
        oilDto.setGpsTime(czjOil.getMonitorTime());
        // type 0: depth relative to a full scale of 3100, type 1: depth in mm
        if (0 == czjOil.getType()) {
            oilDto.setMeasureType("0");	
            // For example, depth 1550 gives 50, a percent of full scale. Types other than 0 and
            // 1 still post the record, with no measure fields set.
            oilDto.setRemainVal(czjOil.getDepth()*100/3100.0F);
            oilDto.setRemainUnit("%");			
		}
        // This is a separate if rather than an else-if. Because the type can match only one value,
        // at most one branch runs.
        if (1 == czjOil.getType()) {
            oilDto.setMeasureType("1");	
            oilDto.setRemainVal(czjOil.getDepth());
            oilDto.setRemainUnit("mm");			
		}       
        LOGGER.info("invoke http begin. url[{}], request param: {}", oilUrl, JSON.toJSONString(oilDto));
        JSONArray oilArray = new JSONArray();
        oilArray.add(oilDto);
        Result result = post(oilUrl, oilArray);
        if (result.getRc() != 0) {
            throw new Exception(result.getErr());
        }
    }
    
	/**
	 * Sends data as a JSON body and deserializes the response body into a Result. RestTemplate's
	 * default error handling throws on 4xx and 5xx replies.
	 */
	private <T> Result post(String url, T data) {
		HttpHeaders headers = new HttpHeaders();
		headers.add("Accept", "application/json");
		headers.add("Accept-Encoding", "gzip");
		headers.add("Content-Encoding", "UTF-8");
		headers.add("Content-Type", "application/json; charset=UTF-8");
		HttpEntity<T> formEntity = new HttpEntity<T>(data, headers);
		return restTemplate.postForObject(url, formEntity, Result.class);
	}
}
