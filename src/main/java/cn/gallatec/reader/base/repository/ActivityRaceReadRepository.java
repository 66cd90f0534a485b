/*
 * Spring Data repository for activity race reads; the derived finder returns one activity's
 * entries ordered by ascending sort.
 */
package cn.gallatec.reader.base.repository;

import cn.gallatec.reader.base.entity.ActivityRaceRead;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ActivityRaceReadRepository extends JpaRepository<ActivityRaceRead, Long> {

  List<ActivityRaceRead> findByActivityIdOrderBySortAsc(Long activityId);
}
