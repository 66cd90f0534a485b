/*
 * Repository for users that adds the daily counts, a device lookup and the list of users who have
 * saved reads.
 */
package cn.gallatec.reader.base.repository;

import cn.gallatec.reader.base.entity.User;
import cn.gallatec.reader.common.enums.GradeEnum;

import java.util.*;

import org.springframework.data.jpa.repository.Query;

public interface UserRepository extends DailyRepository<User> {

  /**
   * Takes the first user with this device code, so duplicate codes do not raise an error.
   */
  Optional<User> findFirstByDeviceCode(String deviceCode);

  /**
   * Users who have saved at least one read, filtered by channel and grade when those are non-null.
   */
  @Query("select u from User u where (?1 is null or u.channel = ?1) and (?2 is null or u.grade = ?2)"
      + " and u.uid in (select r.uid from UserRead r)")
  List<User> findReadSavers(String channel, GradeEnum grade);
}
