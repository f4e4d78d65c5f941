/*
 * Stand-in for a probe's command agent, which cannot be had here. Its "getServerConfigInfo"
 * command lists the real files below the monitored server's configuration folder, their
 * modified times as the text of Date.toString().
 */
package com.welnomex.command;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.stream.Stream;

public class FolderCommandAgent implements CaiExtended
{
  private final File configFolder;
  private final String psComponentId;

  public FolderCommandAgent(File configFolder, String psComponentId)
  {
    this.configFolder = configFolder;
    this.psComponentId = psComponentId;
  }

  public String getPSComponentId()
  {
    return psComponentId;
  }

  public Set returnData(String command, HashMap inputs) throws IOException
  {
    if (!command.equals("getServerConfigInfo"))
      throw new UnsupportedOperationException("Unknown command " + command);
    Set files = new HashSet();
    try (Stream<Path> paths = Files.walk(configFolder.toPath()))
    {
      for (Iterator<Path> it = paths.filter(Files::isRegularFile).iterator(); it.hasNext(); )
      {
        File file = it.next().toFile();
        HashMap item = new HashMap();
        item.put("file.name", file.getName());
        item.put("file.path", file.getAbsolutePath());
        item.put("file.size", Long.valueOf(file.length()));
        item.put("last.modified", new Date(file.lastModified()).toString());
        files.add(item);
      }
    }
    return files;
  }
}
