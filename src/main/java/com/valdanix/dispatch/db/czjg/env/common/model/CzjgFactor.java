/*
 * JPA entity for one factor row, with an id the database assigns. Its creation stamp is replaced
 * with the current time on save, as CzjgFactorServiceTest checks.
 */
package com.valdanix.dispatch.db.czjg.env.common.model;

import com.valdanix.dispatch.db.czjg.env.common.constant.Constants;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A row of VORTEX_CZJG_FACTOR; createTime is in epoch milliseconds.
 */
@Entity
@Table(name = Constants.TABLE_PREFIX + "CZJG_FACTOR")
public class CzjgFactor {
    /**
     * With IDENTITY, id stays null until the insert, when the database fills it in. The paging
     * tests rely on later saves getting larger ids.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
