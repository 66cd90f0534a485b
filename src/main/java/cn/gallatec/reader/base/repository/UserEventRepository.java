/*
 * Event queries for the statistics service: distinct login users in a period, and per-work event
 * counts that are stored as ExampleStatistics rows.
 */
package cn.gallatec.reader.base.repository;

import cn.gallatec.reader.base.entity.*;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.jpa.repository.*;

public interface UserEventRepository extends JpaRepository<UserEvent, Long> {

  /**
   * Counting distinct uids makes a user who logs in several times in the range count once.
   */
  @Query("select count(distinct e.uid) from UserEvent e where e.gmtCreated >= ?1 and e.gmtCreated < ?2"
      + " and (?3 is null or e.channel = ?3) and e.event = 'LOGIN'")
  long countLoginUsers(LocalDateTime start, LocalDateTime end, String channel);

  /**
   * Builds one ExampleStatistics per channel, read and event, covering reads owned by the given
   * uid in [start, end); day is copied into every row, and id and status stay unset.
   */
  @Query("select new ExampleStatistics(?1, e.channel, r.id, r.title, r.grade, e.event, count(e)) from UserEvent e"
      + " join UserRead r on r.id = e.readId where e.gmtCreated >= ?2 and e.gmtCreated < ?3 and r.uid = ?4"
      + " group by e.channel, r.id, r.title, r.grade, e.event")
  List<ExampleStatistics> countOnWorksOf(String day, LocalDateTime start, LocalDateTime end, String uid);
}
