/*
 * Spring Data repository for activity adverts; findByActivityId derives its query from the method
 * name and returns an empty list when nothing matches.
 */
package cn.gallatec.reader.base.repository;

import cn.gallatec.reader.base.entity.ActivityAdvertRead;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ActivityAdvertReadRepository extends JpaRepository<ActivityAdvertRead, Long> {

  List<ActivityAdvertRead> findByActivityId(Long activityId);
}
