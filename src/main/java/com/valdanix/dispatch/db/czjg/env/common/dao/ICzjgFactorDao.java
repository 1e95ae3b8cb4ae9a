/*
 * Data-access interface for factor entities; the service calls its save and delete.
 */
package com.valdanix.dispatch.db.czjg.env.common.dao;

import com.valdanix.dispatch.db.czjg.env.common.model.CzjgFactor;
import com.valdanix.util.jpa.BaseRepository;

public interface ICzjgFactorDao extends BaseRepository<CzjgFactor, Long>{
}
