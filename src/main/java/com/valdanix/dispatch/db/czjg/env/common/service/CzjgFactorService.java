/*
 * Saves, pages through and deletes factor records. Writes go through the repository, while reads
 * run SQL through JdbcTemplate and map each row onto a bean by property name. Pages are ordered by
 * ascending id, and the next page starts after the last id of the previous one.
 */
package com.valdanix.dispatch.db.czjg.env.common.service;

import com.valdanix.dispatch.db.czjg.env.common.constant.Constants;
import com.valdanix.dispatch.db.czjg.env.common.dao.ICzjgFactorDao;
import com.valdanix.dispatch.db.czjg.env.common.model.CzjgFactor;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class CzjgFactorService {
    private static final Logger LOGGER = LoggerFactory.getLogger(CzjgFactorService.class);
    
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private ICzjgFactorDao dao;
    
    public void save(CzjgFactor model){
        // Stamps the creation time in epoch milliseconds, overwriting any value already set on the
        // model.
        model.setCreateTime(System.currentTimeMillis());
        dao.save(model);
    }
    
    /**
     * 首页
     */
    public List<CzjgFactor> find1stPage(int pageSize){
        // With pageSize 20, this yields at most 20 rows, lowest ids first.
        String sql = "SELECT * FROM " + Constants.TABLE_PREFIX + "CZJG_FACTOR " +
                "ORDER BY id ASC LIMIT " + pageSize;
        return this.jdbcTemplate.query(sql, new BeanPropertyRowMapper<>(CzjgFactor.class));
    }
    
    /**
     * 查询id大于给定值的一页数据
     */
    public List<CzjgFactor> findListGreatThan(Long id, int pageSize){
        // With id 40 and pageSize 20, this returns up to 20 rows whose ids exceed 40.
        String sql = "SELECT * FROM " + Constants.TABLE_PREFIX + "CZJG_FACTOR " + 
                     "WHERE id > " + id + " ORDER BY id ASC LIMIT " + pageSize;
        LOGGER.info("findListGreatThan, {}", sql);
        return this.jdbcTemplate.query(sql, BeanPropertyRowMapper.newInstance(CzjgFactor.class));
    }
    
    /**
     * 批量删除
     */
    public void deleteList(List<CzjgFactor> list){
        // Deletes one entity per repository call, in list order.
        for (CzjgFactor entity : list) {
            this.dao.delete(entity);
        }
    }
}
