/*
 * Records client events and logins. enter finds the user by device code, or creates one with a new
 * snowflake uid, stamps the login time, saves it, and then passes a LOGIN event through saveEvent
 * like any other event. saveEvent stores each event with a non-blank name. When that name is a
 * TaskEnum constant, it also adds one flower record for the task, unless findToday already returns
 * a record for that task.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.entity.*;
import cn.gallatec.reader.base.enums.TaskEnum;
import cn.gallatec.reader.base.repository.*;
import cn.gallatec.reader.common.result.*;
import cn.gallatec.reader.common.utils.SnowflakeIdUtil;

import java.time.LocalDateTime;

import org.apache.commons.lang3.*;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserEventService {

  @Autowired
  private UserEventRepository userEventRepository;

  @Autowired
  private UserReadRecordRepository userReadRecordRepository;

  @Autowired
  private UserRepository userRepository;

  public ApiResult<UserEvent> saveEvent(UserEvent userEvent) {
    if (StringUtils.isBlank(userEvent.getEvent())) {
      return ApiResult.error(ApiCode.PARAMETER_ERROR);
    }
    userEventRepository.save(userEvent);
    // EnumUtils.getEnum gives null for names that are not exact constant names, so free-form
    // events are stored but earn nothing.
    TaskEnum task = EnumUtils.getEnum(TaskEnum.class, userEvent.getEvent());
    if (task != null && userReadRecordRepository.findToday(userEvent.getUid()).stream()
        .noneMatch(r -> task.name().equals(r.getTask()))) {
      userReadRecordRepository.save(
          new UserReadRecord(userEvent.getUid(), userEvent.getChannel(), task.name(), task.getFlower()));
    }
    return ApiResult.ok(userEvent);
  }

  public ApiResult<User> enter(String deviceCode, String channelCode) {
    if (StringUtils.isBlank(deviceCode)) {
      return ApiResult.error(ApiCode.PARAMETER_ERROR);
    }
    // channelCode is used only when a new user is created; an existing user keeps its stored
    // channel, and that channel is what the login event carries.
    User user = userRepository.findFirstByDeviceCode(deviceCode).orElseGet(() -> new User(
        String.valueOf(SnowflakeIdUtil.getSnowflakeIdUtil().nextId()), deviceCode, channelCode, null, null));
    user.setLastLoginTime(LocalDateTime.now());
    userRepository.save(user);
    // Going through saveEvent means the first login of a day also earns the LOGIN task record.
    saveEvent(new UserEvent(user.getUid(), user.getChannel(), TaskEnum.LOGIN.name(), null));
    return ApiResult.ok(user);
  }
}
