/*
 * Repository for task records, used to find the tasks a user completed today and to rank users by
 * flowers earned.
 */
package cn.gallatec.reader.base.repository;

import cn.gallatec.reader.base.entity.UserReadRecord;
import cn.gallatec.reader.base.vo.StatisticsIntegralVO;

import java.time.*;
import java.util.List;

import org.springframework.data.jpa.repository.*;

public interface UserReadRecordRepository extends JpaRepository<UserReadRecord, Long> {

  List<UserReadRecord> findByUidAndGmtCreatedGreaterThanEqual(String uid, LocalDateTime start);

  /**
   * Returns records from local midnight today onward, where today is taken from the server's
   * default time zone.
   */
  default List<UserReadRecord> findToday(String uid) {
    return findByUidAndGmtCreatedGreaterThanEqual(uid, LocalDate.now().atStartOfDay());
  }

  /**
   * Totals flowers per uid, largest first, built straight into StatisticsIntegralVO; a null
   * channel counts every channel.
   */
  @Query("select new cn.gallatec.reader.base.vo.StatisticsIntegralVO(e.uid, sum(e.flower)) from UserReadRecord e"
      + " where (?1 is null or e.channel = ?1) group by e.uid order by sum(e.flower) desc")
  List<StatisticsIntegralVO> sumByUid(String channel);
}
