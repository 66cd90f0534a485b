/*
 * Builds a user's daily task list: every TaskEnum task with its title and flower reward, marked
 * done when the user has a record for it dated from today's midnight on.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.entity.UserReadRecord;
import cn.gallatec.reader.base.enums.TaskEnum;
import cn.gallatec.reader.base.repository.UserReadRecordRepository;
import cn.gallatec.reader.base.vo.TaskVO;
import cn.gallatec.reader.common.result.ApiResult;

import java.util.*;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TaskService {

  @Autowired
  private UserReadRecordRepository userReadRecordRepository;

  public ApiResult<List<TaskVO>> myTask(String uid) {
    // Collecting the task names into a set makes repeated records for one task count once.
    Set<String> done = userReadRecordRepository.findToday(uid).stream()
        .map(UserReadRecord::getTask).collect(Collectors.toSet());
    return ApiResult.ok(Arrays.stream(TaskEnum.values())
        .map(t -> new TaskVO(t.name(), t.getTitle(), t.getFlower(), done.contains(t.name()))).toList());
  }
}
