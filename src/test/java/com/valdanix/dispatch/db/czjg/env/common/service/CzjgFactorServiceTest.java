/*
 * Checks CzjgFactorService against the database through the real DAO. save must stamp createTime.
 * find1stPage and findListGreatThan must page through rows in id order. deleteList must remove
 * only the rows it is given.
 */
package com.valdanix.dispatch.db.czjg.env.common.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valdanix.dispatch.DispatchTestBase;
import com.valdanix.dispatch.db.czjg.env.common.dao.ICzjgFactorDao;
import com.valdanix.dispatch.db.czjg.env.common.model.CzjgFactor;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class CzjgFactorServiceTest extends DispatchTestBase {
    @Autowired
    CzjgFactorService service;
    @Autowired
    ICzjgFactorDao dao;

    private List<CzjgFactor> saveThree() {
        // peek saves each new factor as the stream is collected. The list therefore holds the
        // three entities in save order, with the ids the database assigned.
        return Stream.generate(CzjgFactor::new).limit(3).peek(service::save).collect(Collectors.toList());
    }

    private static List<Long> ids(List<CzjgFactor> factors) {
        return factors.stream().map(CzjgFactor::getId).collect(Collectors.toList());
    }

    @Test
    void saveStampsCreateTime() {
        long before = System.currentTimeMillis();
        CzjgFactor factor = new CzjgFactor();
        factor.setCreateTime(1L);
        service.save(factor);
        // The row is read back so the check sees the stored value, not only the object in memory.
        // The 1 set above must have been replaced.
        long createTime = dao.findById(factor.getId()).get().getCreateTime();
        assertTrue(createTime >= before && createTime <= System.currentTimeMillis(), "createTime " + createTime);
    }

    @Test
    void pagesByIdUntilEmpty() {
        // Emptying the table means the first page can hold only the rows saved here.
        dao.deleteAll();
        List<CzjgFactor> saved = saveThree();
        List<CzjgFactor> first = service.find1stPage(2);
        assertEquals(ids(saved.subList(0, 2)), ids(first));
        assertEquals(saved.get(0).getCreateTime(), first.get(0).getCreateTime());
        List<CzjgFactor> next = service.findListGreatThan(first.get(1).getId(), 2);
        assertEquals(ids(saved.subList(2, 3)), ids(next));
        assertEquals(0, service.findListGreatThan(next.get(0).getId(), 2).size());
    }

    @Test
    void deleteListRemovesExactlyTheGivenRows() {
        List<CzjgFactor> saved = saveThree();
        service.deleteList(saved.subList(0, 2));
        // findAllById over all three ids must find only the third row, so rows left by other tests
        // cannot change the result.
        assertEquals(ids(saved.subList(2, 3)), ids(dao.findAllById(ids(saved))));
    }
}
