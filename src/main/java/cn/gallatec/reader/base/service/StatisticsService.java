/*
 * Builds dashboard statistics from users, events, reads, task records, posts, replies and shares.
 * Most day-based entry points go through byDay, which rejects a blank day and turns an ISO date
 * string into local midnight; queries then cover [midnight, next midnight). orAll turns a blank
 * channel into null, which the queries and probes read as every channel. allStatistics is the only
 * writer: it rebuilds one day's ExampleStatistics rows, which exampleStatistics, exampleView and
 * exampleList read back.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.entity.*;
import cn.gallatec.reader.base.repository.*;
import cn.gallatec.reader.base.vo.*;
import cn.gallatec.reader.common.enums.GradeEnum;
import cn.gallatec.reader.common.result.*;

import java.time.*;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.*;
import org.springframework.data.domain.*;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class StatisticsService {

  /**
   * Uid of the example user whose reads allStatistics counts, taken from configuration.
   */
  @Value("${default.example.user.uid}")
  private String exampleUid;

  @Autowired
  private UserRepository userRepository;

  @Autowired
  private UserEventRepository userEventRepository;

  @Autowired
  private UserReadRepository userReadRepository;

  @Autowired
  private UserReadRecordRepository userReadRecordRepository;

  @Autowired
  private ExampleStatisticsRepository exampleStatisticsRepository;

  @Autowired
  private PostsRepository postsRepository;

  @Autowired
  private ReplyRepository replyRepository;

  @Autowired
  private ShareLogRepository shareLogRepository;

  public ApiResult<Map<String, Object>> userStatistics(String day, String channel) {
    return byDay(day, start -> userFigures(start, orAll(channel)));
  }

  public ApiResult<List<Map<String, Object>>> userView(String startDay, String endDay, String channel) {
    // endDay is checked here and startDay inside byDay; a blank value in either returns
    // PARAMETER_ERROR.
    if (StringUtils.isBlank(endDay)) {
      return ApiResult.error(ApiCode.PARAMETER_ERROR);
    }
    LocalDateTime end = LocalDate.parse(endDay).atStartOfDay();
    // Produces one figures map per day from start to end inclusive, so a three-day span gives
    // three maps and a start after the end gives an empty list; each day costs two count queries.
    return byDay(startDay, start -> Stream.iterate(start, day -> !day.isAfter(end), day -> day.plusDays(1))
        .map(day -> userFigures(day, orAll(channel))).toList());
  }

  /**
   * Transactional so the delete and the re-insert of a day commit together, and because the
   * derived delete needs a transaction.
   */
  @Transactional
  public ApiResult<Boolean> allStatistics(String day) {
    return byDay(day, start -> {
      // Clearing the day first makes a rerun replace that day's rows rather than add to them.
      exampleStatisticsRepository.deleteByDay(day);
      exampleStatisticsRepository.saveAll(
          userEventRepository.countOnWorksOf(day, start, start.plusDays(1), exampleUid));
      return true;
    });
  }

  public ApiResult<Map<String, Object>> exampleStatistics(String day, String channel) {
    // Reads only stored rows, so the map stays empty until allStatistics has run for that day.
    return byDay(day, start -> toMap(exampleStatisticsRepository.sumByType(day, orAll(channel))));
  }

  public ApiResult<Map<String, Object>> exampleView(String day, String channel) {
    return byDay(day, start -> toMap(exampleStatisticsRepository.sumByGrade(day, orAll(channel))));
  }

  public ApiResult<List<ExampleStatistics>> exampleList(String day, String channel, GradeEnum grade, String type) {
    // Blank type and channel become null, and Example.of skips null fields, so those filters then
    // match everything; results are sorted by count, highest first.
    ExampleStatistics probe = new ExampleStatistics(day, orAll(channel), null, null, grade,
        StringUtils.trimToNull(type), null);
    return byDay(day,
        start -> exampleStatisticsRepository.findAll(Example.of(probe), Sort.by(Sort.Direction.DESC, "count")));
  }

  public ApiResult<Map<String, Object>> readStatistics(String day, String channel) {
    return byDay(day, start -> {
      List<UserRead> reads = userReadRepository.findCreated(start, start.plusDays(1), orAll(channel),
          Sort.unsorted());
      // Integer.valueOf(1).equals counts type 1 as excellent and avoids an unboxing failure when
      // type is null.
      return Map.of("read", reads.size(),
          "excellent", reads.stream().filter(r -> Integer.valueOf(1).equals(r.getType())).count());
    });
  }

  public ApiResult<Map<String, Object>> readView(String channel) {
    // Takes no day, so the grade counts cover all reads ever saved in the channel.
    return ApiResult.ok(toMap(userReadRepository.countByGrade(orAll(channel))));
  }

  public ApiResult<List<User>> loginUserList(String channel, GradeEnum grade) {
    User probe = new User();
    probe.setChannel(orAll(channel));
    probe.setGrade(grade);
    // Returns every user matching channel and grade, not only those who logged in on some day,
    // most recent login first.
    return ApiResult.ok(userRepository.findAll(Example.of(probe), Sort.by(Sort.Direction.DESC, "lastLoginTime")));
  }

  public ApiResult<List<User>> saveReadList(String channel, GradeEnum grade) {
    return ApiResult.ok(userRepository.findReadSavers(orAll(channel), grade));
  }

  public ApiResult<List<StatisticsIntegralVO>> integralList(String channel) {
    return ApiResult.ok(userReadRecordRepository.sumByUid(orAll(channel)));
  }

  public ApiResult<StatisticsInteractiveVO> interactiveStatistics(String day, String channel) {
    String in = orAll(channel);
    return byDay(day, start -> {
      LocalDateTime end = start.plusDays(1);
      // Channel-wide totals, so the uid slot is null.
      return new StatisticsInteractiveVO(null, postsRepository.countCreated(start, end, in),
          replyRepository.countCreated(start, end, in), shareLogRepository.countCreated(start, end, in));
    });
  }

  public ApiResult<List<StatisticsInteractiveVO>> interactiveList(String day, String channel, GradeEnum grade) {
    return byDay(day, start -> interactive(start, orAll(channel), grade));
  }

  /**
   * Merges three [uid, count] result sets into one view per uid, in first-seen order; a uid with 2
   * posts and nothing else ends with posts 2, reply 0, share 0.
   */
  private List<StatisticsInteractiveVO> interactive(LocalDateTime start, String channel, GradeEnum grade) {
    LocalDateTime end = start.plusDays(1);
    Map<String, StatisticsInteractiveVO> byUid = new LinkedHashMap<>();
    Function<Object[], StatisticsInteractiveVO> user =
        row -> byUid.computeIfAbsent((String) row[0], uid -> new StatisticsInteractiveVO(uid, 0, 0, 0));
    postsRepository.countByUid(start, end, channel, grade).forEach(row -> user.apply(row).setPosts((Long) row[1]));
    replyRepository.countByUid(start, end, channel, grade).forEach(row -> user.apply(row).setReply((Long) row[1]));
    shareLogRepository.countByUid(start, end, channel, grade)
        .forEach(row -> user.apply(row).setShare((Long) row[1]));
    return new ArrayList<>(byUid.values());
  }

  private Map<String, Object> userFigures(LocalDateTime start, String channel) {
    // Both counts cover [start, start + 1 day).
    return Map.of("day", start.toLocalDate().toString(),
        "newUser", userRepository.countCreated(start, start.plusDays(1), channel),
        "loginUser", userEventRepository.countLoginUsers(start, start.plusDays(1), channel));
  }

  private Map<String, Object> toMap(List<Object[]> rows) {
    Map<String, Object> map = new LinkedHashMap<>();
    // Keys are the string form of row[0], so a null grade becomes "null"; insertion order follows
    // the query rows.
    rows.forEach(row -> map.put(String.valueOf(row[0]), row[1]));
    return map;
  }

  private static String orAll(String channel) {
    // Trims the value and turns blank to null, so " a " gives "a" and " " gives null.
    return StringUtils.trimToNull(channel);
  }

  /**
   * A blank day returns PARAMETER_ERROR without calling figures; a day that does not parse throws
   * DateTimeParseException instead of returning an error.
   */
  static <T> ApiResult<T> byDay(String day, Function<LocalDateTime, T> figures) {
    return StringUtils.isBlank(day) ? ApiResult.error(ApiCode.PARAMETER_ERROR)
        : ApiResult.ok(figures.apply(LocalDate.parse(day).atStartOfDay()));
  }
}
